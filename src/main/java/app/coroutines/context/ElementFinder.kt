/*
 * Fold step that returns the first ThreadContextElement in a context and keeps it once found.
 * Folding a context that has none yields null.
 */
package app.coroutines.context

import kotlinx.coroutines.ThreadContextElement
import kotlin.coroutines.CoroutineContext

object ElementFinder :
    Function2<ThreadContextElement<*>?, CoroutineContext.Element, ThreadContextElement<*>?> {
    override fun invoke(
        found: ThreadContextElement<*>?,
        element: CoroutineContext.Element
    ): ThreadContextElement<*>? {
        return when {
            found != null -> found
            element is ThreadContextElement<*> -> element
            else -> null
        }
    }
}
