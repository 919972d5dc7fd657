/*
 * Checks that ThreadContextUtils.updateThreadContext applies the ThreadContextElement entries of a
 * context and that restoreThreadContext undoes them with the saved state. A context without such
 * elements returns the NO_THREAD_ELEMENTS marker. For one element, its own state comes back
 * directly, here "old a". For several, updates run in context order and restores run in reverse.
 */
package app.coroutines.context

import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.ThreadContextElement
import kotlin.coroutines.CoroutineContext
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test

class ThreadContextUtilsTest {

    /**
     * The inner Element instances all append to this one log, so the order of calls across
     * elements can be checked at the end.
     */
    private val log = mutableListOf<String>()

    private inner class Element(val name: String) : ThreadContextElement<String> {
        // Each Element makes its own anonymous key, so combining b and c with + keeps both instead
        // of the later one replacing the earlier.
        override val key = object : CoroutineContext.Key<Element> {}
        override fun updateThreadContext(context: CoroutineContext) = "old $name".also { log += "update $name" }
        override fun restoreThreadContext(context: CoroutineContext, oldState: String) {
            log += "restore $name to $oldState"
        }
    }

    @Test
    fun updatesAndRestoresOneAndSeveralElementsInOrder() {
        val none = CoroutineName("none")
        assertSame(ThreadContextUtils.NO_THREAD_ELEMENTS, ThreadContextUtils.updateThreadContext(none, null))
        val one = none + Element("a")
        val state = ThreadContextUtils.updateThreadContext(one, null)
        assertEquals("old a", state)
        ThreadContextUtils.restoreThreadContext(one, state)
        val two = Element("b") + none + Element("c")
        // The state returned by the update is passed straight to the restore, so each element gets
        // back the value its own update produced.
        ThreadContextUtils.restoreThreadContext(two, ThreadContextUtils.updateThreadContext(two, null))
        assertEquals(listOf("update a", "restore a to old a", "update b", "update c",
            "restore c to old c", "restore b to old b"), log)
    }
}
