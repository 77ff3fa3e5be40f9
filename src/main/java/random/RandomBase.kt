package random

import platform.Platforms

import java.io.Serializable

/**
 * Base class for random number sources.
 */
abstract class RandomBase {

    /**
     * Returns a random `Int`.
     */
    abstract fun nextInt(): Int

    /**
     * Returns a random `Double` number between zero and one
     * (with `1.0` exclusive).
     */
    abstract fun nextDouble(): Double
    /**
     * Returns a random `Float` number between zero and one
     * (with `1.0f` exclusive).
     */
    abstract fun nextFloat():Float
    /**
     * Returns a random value built from [bitCount] random low-order bits.
     */
    abstract fun nextBits(bitCount: Int): Int




    /**
     * Returns a random `Int` between [from] (inclusive) and [until] (exclusive).
     */
    open fun nextIntInRange(from: Int, until: Int): Int {
        // An empty or reversed range is rejected, e.g. from = 5, until = 5.
        if (until <= from) {
            throw IllegalArgumentException("Random range is empty: [" + from + ", " + until + ").")
        }
        // This can overflow. For example, from = -2000000000 and until = 2000000000 make n
        // negative.
        val n = until - from
        // n == Int.MIN_VALUE is a range of exactly 2^31 values, which is a power of two.
        if (n > 0 || n == Int.MIN_VALUE) {
            // This is true only for powers of two. For example, n = 8 gives bitCount 3 and from +
            // 0..7 with no modulo bias.
            if ((n and -n) == n) {
                val bitCount = 31 - java.lang.Integer.numberOfLeadingZeros(n)
                return nextBits(bitCount) + from
            }
            var bits: Int
            var value: Int
            do {
                bits = nextInt().ushr(1)
                value = bits % n
            } while (bits - value + (n - 1) < 0)
            return value + from
        } else {
            //repeat until random number is in range.
            while (true) {
                val number = nextInt()
                if (number in from until until) {
                    return number
                }
            }
        }
    }



    /**
     * Every call forwards to the shared defaultImpl.
     */
    public class DefaultRandom(
        seed: Int
    ) : RandomBase(), Serializable {
        override fun nextBits(bitCount: Int): Int {
            return defaultImpl.nextBits(bitCount)
        }
        override fun nextDouble(): Double {
            return defaultImpl.nextDouble()
        }
        override fun nextFloat():Float {
            return defaultImpl.nextFloat()
        }
        override fun nextInt(): Int {
            return defaultImpl.nextInt()
        }
        override fun nextIntInRange(from: Int, until: Int): Int {
            return defaultImpl.nextIntInRange(from, until)
        }
    }

    public companion object DefaultRandomCompanion {

        /**
         * Shared instance that delegates every call to [defaultImpl].
         */
        @JvmField
        public val Default = DefaultRandom(0)
        /**
         * This is initialised after Default. That works because DefaultRandom reads it only when
         * called, not in its constructor.
         */
        public val defaultImpl : RandomBase = Platforms.implementation.defaultRandom()
    }
}
