package runtime.coroutines

interface Context {
    operator fun <E : Element> get(key: Key<E>): E?

    fun <R> fold(initial: R, operation: (R, Element) -> R): R

    /**
     * Adding EmptyContext returns this unchanged, without folding.
     */
    operator fun plus(context: Context): Context =
        if (context === EmptyContext) this else context.fold(this, PlusFold)

    fun minusKey(key: Key<*>): Context

    interface Key<E : Element>

    /**
     * An element of the [Context]. An element of the [Context] is a singleton [Context] by itself.
     */
    interface Element : Context {
        /**
         * A key of this [Context] element.
         */
        val key: Key<*>

        /**
         * A key equal to this element's key is taken to identify type E.
         */
        override operator fun <E : Element> get(key: Key<E>): E? =
            @Suppress("UNCHECKED_CAST")
            if (this.key == key) this as E else null

        override fun <R> fold(initial: R, operation: (R, Element) -> R): R =
            operation(initial, this)

        /**
         * Removing an element's own key leaves nothing.
         */
        override fun minusKey(key: Key<*>): Context =
            if (this.key == key) EmptyContext else this
    }
}
