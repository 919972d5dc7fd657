package app.coroutines.context

import kotlinx.coroutines.ThreadContextElement
import kotlin.coroutines.CoroutineContext

// The elements of a context with several ThreadContextElements, each with the value it replaced
class ThreadState(@JvmField val context: CoroutineContext, n: Int) {
    @JvmField
    val values = arrayOfNulls<Any>(n)

    @JvmField
    val elements = arrayOfNulls<ThreadContextElement<Any?>>(n)

    /**
     * Next free slot in values and elements, from 0 up to n.
     */
    @JvmField
    var index = 0
}
