/*
 * Checks that ThreadRandom keeps bounds and hands each thread its own Random, and that
 * AbstractRandom draws from whatever its random property returns. A subclass seeded with 42 must
 * give the same sequence as a plain Random(42).
 */
package app.random

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import java.util.Random

class ThreadRandomTest {
    @Test
    fun numbersWithinBounds() {
        val random = ThreadRandom()
        repeat(200) {
            val n = random.nextInt(3, 9)
            // The upper bound is exclusive: nextInt(3, 9) must give 3 to 8.
            assertTrue(n in 3 until 9)
        }
    }

    @Test
    fun oneRandomPerThread() {
        val random = ThreadRandom()
        assertSame(random.random, random.random)
        var other: Random? = null
        // join runs before the comparison, so other is set by the time it is compared.
        Thread { other = random.random }.apply { start(); join() }
        assertNotSame(random.random, other)
    }

    @Test
    fun numbersComeFromRandom() {
        val seeded = object : AbstractRandom() {
            override val random = Random(42)
        }
        val expected = Random(42)
        assertEquals(expected.nextInt(), seeded.nextInt())
        assertEquals(expected.nextInt(10), seeded.nextInt(10))
        assertEquals(expected.nextLong(), seeded.nextLong())
    }
}
