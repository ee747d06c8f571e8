/*
 * Supplies AbstractRandom with the Random that its RandomStorage returns on each access.
 */
package app.random

import java.util.Random

/**
 *
 *
 * 线程上下文相关的Random，相当于{[java.util.concurrent.ThreadLocalRandom]}
 */
class ThreadRandom : AbstractRandom() {
    private val implStorage = RandomStorage()

    override val random: Random get() = implStorage.get()
}
