package runtime.coroutines

/**
 * Adds one element to the accumulated context, replacing an element with the same key.
 */
internal object PlusFold : (Context, Context.Element) -> Context {
    override fun invoke(acc: Context, element: Context.Element): Context {
        val removed = acc.minusKey(element.key)
        return if (removed === EmptyContext) element else CombinedContext(removed, element)
    }
}
