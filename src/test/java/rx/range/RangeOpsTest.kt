/*
 * Tests that RangeOps' helpers give the same results as Kotlin's ranges, and that
 * IntProgressionIterator stops at the last value.
 */
package rx.range

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test

class RangeOpsTest {
    @Test
    fun passesToKotlinRanges() {
        assertEquals(5, RangeOps.atLeast(3, 5))
        assertEquals(7L, RangeOps.atLeast(7L, 5L))
        assertEquals(5, RangeOps.atMost(9, 5))
        assertEquals(3L, RangeOps.atMost(3L, 5L))
        assertEquals(10, RangeOps.clamp(12, 0, 10))
        assertEquals(0, RangeOps.clamp(-1, 0, 10))
        assertEquals(listOf(5, 4, 3), RangeOps.downTo(5, 3).toList())
        // 1..8 stepped by 3 gives 1, 4, 7; the next value, 10, is past 8.
        assertEquals(listOf(1, 4, 7), RangeOps.step(1..8, 3).toList())
        assertEquals(listOf(0, 1, 2), RangeOps.until(0, 3).toList())
        assertEquals(emptyList<Int>(), RangeOps.until(3, 3).toList())
    }

    @Test(expected = IllegalArgumentException::class)
    fun clampWithMinAboveMaxThrows() {
        RangeOps.clamp(5, 10, 0)
    }

    @Test(expected = IllegalArgumentException::class)
    fun stepNotPositiveThrows() {
        // A step of zero throws, even on a valid descending progression.
        RangeOps.step(RangeOps.downTo(5, 1), 0)
    }

    @Test
    fun iteratorYieldsUpToLastThenThrows() {
        val it = IntProgressionIterator(1, 7, 3)
        assertEquals(listOf(1, 4, 7), it.asSequence().toList())
        // Counting up by 1 from 5 to 1 yields nothing.
        assertFalse(IntProgressionIterator(5, 1, 1).hasNext())
        // A negative step counts down: 5, 3, 1.
        assertEquals(listOf(5, 3, 1), IntProgressionIterator(5, 1, -2).asSequence().toList())
    }

    @Test(expected = NoSuchElementException::class)
    fun emptyIteratorThrowsOnNext() {
        IntProgressionIterator(5, 1, 1).nextInt()
    }
}
