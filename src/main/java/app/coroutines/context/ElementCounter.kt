package app.coroutines.context

import kotlinx.coroutines.ThreadContextElement
import kotlin.coroutines.CoroutineContext

// Yields 0 for no elements, the element itself for exactly one, or the count for more
object ElementCounter : Function2<Any?, CoroutineContext.Element, Any?> {
    override fun invoke(countOrElement: Any?, element: CoroutineContext.Element): Any? =
        if (element is ThreadContextElement<*>) {
            // A non-Int here is the one element already seen, so it counts as 1. Three elements
            // fold 0 → element → 2 → 3.
            val count: Int = when (countOrElement) {
                is Int -> countOrElement
                else -> 1
            }
            if (count == 0) element else count + 1
        } else countOrElement
}
