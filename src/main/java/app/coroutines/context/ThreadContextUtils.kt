/*
 * Applies a coroutine context's thread-context elements to the current thread and later undoes
 * them. When no prior state is passed, updateThreadContext first counts the elements. Zero returns
 * a marker, one calls that element directly and returns its old value, and more builds a
 * ThreadState filled by ElementAppender. The value returned must go unchanged to
 * restoreThreadContext, which takes the matching path. Several elements are restored from last to
 * first, so the first change is undone last.
 */
package app.coroutines.context

import app.coroutines.internal.Symbol
import kotlinx.coroutines.ThreadContextElement
import kotlin.coroutines.CoroutineContext

object ThreadContextUtils {

    @JvmField
    val NO_THREAD_ELEMENTS: Symbol = Symbol(5, "NO_THREAD_ELEMENTS")

    @JvmStatic
    fun updateThreadContext(context: CoroutineContext, oldState: Any?): Any? {
        var state = oldState
        if (state == null)
            state = context.fold(0, ElementCounter)!!

        if (state == 0)
            return NO_THREAD_ELEMENTS
        if (state is Int) {
            return context.fold(
                ThreadState(
                    context,
                    state
                ), ElementAppender
            )
        } else {
            return (state as ThreadContextElement<Any?>).updateThreadContext(context)
        }
    }

    @JvmStatic
    fun restoreThreadContext(context: CoroutineContext, oldState: Any?) {
        if (oldState === NO_THREAD_ELEMENTS) return
        if (oldState is ThreadState) {
            // Restore in reverse order of update
            for (i in oldState.elements.size - 1 downTo 0) {
                val toRestore = oldState.elements[i]!!
                val prevState = oldState.values[i]
                toRestore.restoreThreadContext(context, prevState)
            }
        } else {
            // A single element: look it up in the context and restore it
            val element =
                context.fold(null, ElementFinder) as ThreadContextElement<Any?>
            element.restoreThreadContext(context, oldState)
        }
    }
}
