package random

import java.util.Random

/**
 * A random source backed by a [java.util.Random] instance.
 */
abstract class AbstractRandom : RandomBase() {

    // takes the top bitCount bits of a random int; yields 0 when bitCount is 0
    final override fun nextBits(bitCount: Int): Int =
        getImpl().nextInt().ushr(32 - bitCount) and (-bitCount).shr(31)

    final override fun nextInt(): Int {
        return getImpl().nextInt()
    }
    final override fun nextDouble(): Double {
        return getImpl().nextDouble()
    }
    final override fun nextFloat(): Float {
        return getImpl().nextFloat()
    }

    /**
     * Called on every draw. For example, nextBits(3) keeps the top 3 bits of one int, a value in
     * 0..7.
     */
    abstract fun getImpl(): Random
}
