/*
 * The identity for combining contexts: it holds no element, so lookups miss, folds return their
 * start, adding yields the other context and removal changes nothing.
 */
package runtime.coroutines

import java.io.Serializable

/**
 * The context with no elements.
 */
object EmptyContext : Context, Serializable {
    override fun <E : Context.Element> get(key: Context.Key<E>): E? = null

    override fun <R> fold(initial: R, operation: (R, Context.Element) -> R): R = initial

    override fun plus(context: Context): Context = context

    override fun minusKey(key: Context.Key<*>): Context = this

    override fun toString(): String = "EmptyContext"
}
