/*
 * Holds a context of several elements as a left-nested chain: each node pairs a left context with
 * one element, and the chain ends in a context that is not a CombinedContext. Lookups walk from
 * the outermost node inward, and fold visits elements innermost first. minusKey rebuilds only the
 * nodes above the removed element.
 */
package runtime.coroutines

import java.io.Serializable

internal class CombinedContext(
        private val left: Context,
        private val element: Context.Element
) : Context, Serializable {

    /**
     * Loops instead of recursing, so long chains do not deepen the stack; the outermost match
     * wins.
     */
    override fun <E : Context.Element> get(key: Context.Key<E>): E? {
        var cur = this

        while (true) {
            cur.element[key]?.let { return it }

            val next = cur.left

            when (next) {
                is CombinedContext -> cur = next
                else -> return next[key]
            }
        }
    }

    override fun <R> fold(initial: R, operation: (R, Context.Element) -> R): R =
            operation(left.fold(initial, operation), element)

    /**
     * Returns this unchanged when no element matches, and collapses to the lone element when
     * everything to its left is removed.
     */
    override fun minusKey(key: Context.Key<*>): Context = when {
        element[key] != null -> left
        else -> {
            val newLeft = left.minusKey(key)
            when {
                newLeft === left -> this
                newLeft === EmptyContext -> element
                else -> CombinedContext(newLeft, element)
            }
        }
    }

    private fun size(): Int {
        var cur = this
        var size = 2
        while (true) {
            cur = cur.left as? CombinedContext ?: return size
            size++
        }
    }

    /**
     * Order-insensitive: the sizes must be equal and every element of this must be found under its
     * key in the other.
     */
    override fun equals(other: Any?): Boolean =
            this === other
                    || other is CombinedContext
                    && other.size() == size()
                    && other.containsAll(this)

    private fun containsAll(context: CombinedContext): Boolean {
        var cur = context
        while (true) {
            val element = cur.element
            if (this[element.key] != element) return false

            val leftContext = cur.left
            if (leftContext !is CombinedContext) {
                return this[(leftContext as Context.Element).key] == leftContext
            } else {
                cur = leftContext
            }
        }
    }

    override fun hashCode(): Int = left.hashCode() + element.hashCode()

    override fun toString(): String =
            "[" + fold("") { acc, element ->
                if (acc.isEmpty()) element.toString() else "$acc, $element"
            } + "]"
}
