/*
 * Checks that setDebouncedClickListener drops clicks that come within the window after an accepted
 * click. The window is shared by all views, not kept per view.
 */
package app.util

import android.view.View
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ViewClickUtilsTest {
    @Test
    fun clicksInsideTheWindowAreDropped() {
        Thread.sleep(300) // let any earlier click's window pass
        val a = View(RuntimeEnvironment.getApplication())
        val b = View(RuntimeEnvironment.getApplication())
        var clicks = 0
        a.setDebouncedClickListener(300) { clicks++ }
        b.setDebouncedClickListener(300) { clicks++ }
        a.performClick()
        a.performClick()
        b.performClick() // all views share one window
        assertEquals(1, clicks)
        // 320 ms exceeds the 300 ms window, so the next click counts.
        Thread.sleep(320)
        b.performClick()
        assertEquals(2, clicks)
    }
}
