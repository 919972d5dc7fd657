package app.coroutines.context

import kotlinx.coroutines.ThreadContextElement
import kotlin.coroutines.CoroutineContext

object ElementFinder :
    Function2<ThreadContextElement<*>?, CoroutineContext.Element, ThreadContextElement<*>?> {
    override fun invoke(
        elementOrThreadState: ThreadContextElement<*>?,
        element: CoroutineContext.Element
    ): ThreadContextElement<*>? {
        // Keeps the first ThreadContextElement in fold order and ignores later ones. Stays null
        // when the context holds none.
        return when {
            elementOrThreadState != null -> elementOrThreadState
            element is ThreadContextElement<*> -> element
            else -> null
        }
    }
}
