/*
 * Fold step that applies each thread-context element of a coroutine context. For each
 * ThreadContextElement it calls updateThreadContext, then stores the returned old value and the
 * element in the same slot and moves to the next slot. Other elements leave the state unchanged.
 */
package app.coroutines.context

import kotlinx.coroutines.ThreadContextElement
import kotlin.coroutines.CoroutineContext

object ElementAppender : Function2<ThreadState, CoroutineContext.Element, ThreadState> {
    override fun invoke(
        state: ThreadState,
        element: CoroutineContext.Element
    ): ThreadState {
        if (element is ThreadContextElement<*>) {
            val threadElement = element as ThreadContextElement<Any?>
            val oldValue = threadElement.updateThreadContext(state.context)
            state.values[state.index] = oldValue
            state.index += 1
            state.elements[state.index - 1] = threadElement
        }
        return state
    }
}
