package app.coroutines.context

import kotlinx.coroutines.ThreadContextElement
import kotlin.coroutines.CoroutineContext

object ElementAppender : Function2<ThreadState, CoroutineContext.Element, ThreadState> {
    override fun invoke(
        state: ThreadState,
        element: CoroutineContext.Element
    ): ThreadState {
        if (element is ThreadContextElement<*>) {
            val el = element as ThreadContextElement<Any?>
            val oldValue = el.updateThreadContext(state.context)
            // values[i] and elements[i] must pair up, because restore walks both arrays backwards
            // by the same index.
            state.values[state.index] = oldValue
            state.index += 1
            state.elements[state.index - 1] = el
        }
        return state
    }
}
