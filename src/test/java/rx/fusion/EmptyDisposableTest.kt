/*
 * Tests EmptyDisposable's two shared instances as an always-empty queue: poll gives null, clear
 * and dispose do nothing visible, and offer throws.
 */
package rx.fusion

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

class EmptyDisposableTest {
    @Test
    fun alwaysEmptyAndGrantsOnlyAsyncFusion() {
        val queue = EmptyDisposable.INSTANCE
        // Asking for fusion mode 3 grants 2 and asking for 1 grants 0, which the test name calls
        // async fusion only.
        assertEquals(2, queue.requestFusion(3))
        assertEquals(0, queue.requestFusion(1))
        assertNull(queue.poll())
        assertTrue(queue.isEmpty)
        queue.clear()
        queue.dispose()
        assertTrue(EmptyDisposable.NEVER.isEmpty)
    }

    @Test(expected = UnsupportedOperationException::class)
    fun offerThrows() {
        EmptyDisposable.INSTANCE.offer(1)
    }
}
