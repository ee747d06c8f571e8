/*
 * Adapts a java.util.Random supplied by a subclass to the kotlin.random.Random API by forwarding
 * each draw to it.
 */
package app.random

import java.util.Random

/**
 * A kotlin.random.Random whose numbers come from [random].
 */
abstract class AbstractRandom : kotlin.random.Random() {
    abstract val random: Random

    /**
     * Keeps the top bitCount bits of one nextInt(); the mask is all ones for positive bitCount and
     * zero for bitCount 0.
     */
    override fun nextBits(bitCount: Int): Int = random.nextInt().ushr(32 - bitCount) and (-bitCount shr 31)

    override fun nextInt(): Int = random.nextInt()

    override fun nextInt(until: Int): Int = random.nextInt(until)

    override fun nextLong(): Long = random.nextLong()

    override fun nextDouble(): Double = random.nextDouble()
}
