package app.range

public open class IntProgression
    /**
     * Creates IntProgression within the specified bounds of a closed range.
     *
     * The progression starts with the [start] value and goes toward the [endInclusive] value with the specified [step].
     * In order to go backwards the [step] must be negative.
     *
     * [step] must be greater than `Int.MIN_VALUE` and not equal to zero.
     */
    constructor(start: Int, endInclusive: Int, step: Int) : Iterable<Int> {
        public val first: Int
        public val last: Int
        public val step: Int

        init {
            if (step == 0) throw IllegalArgumentException("Step must be non-zero.")
            if (step == Int.MIN_VALUE) throw IllegalArgumentException("Step must be greater than Int.MIN_VALUE to avoid overflow on negation.")

            this.first = start
            var end = endInclusive
            if (step > 0) {
                // If start > end the progression is empty and end is kept as given.
                if (start < end) {
                    // Pull the end down onto the last value reachable from start.
                    val endRemainder = end % step
                    // Kotlin % keeps the dividend's sign, so negative remainders are shifted into
                    // 0 until step.
                    val endModulo = if (endRemainder < 0) endRemainder + step else endRemainder
                    val startRemainder = start % step
                    val startModulo = if (startRemainder < 0) startRemainder + step else startRemainder
                    val difference = (endModulo - startModulo) % step
                    end -= if (difference < 0) difference + step else difference
                }
            } else {
                if (step >= 0) throw IllegalArgumentException("Step is zero.")
                if (start > end) {
                    // Push the end up onto the last value reachable from start.
                    val modulus = -step
                    val startRemainder = start % modulus
                    val startModulo = if (startRemainder < 0) startRemainder + modulus else startRemainder
                    val endRemainder = end % modulus
                    val endModulo = if (endRemainder < 0) endRemainder + modulus else endRemainder
                    val difference = (startModulo - endModulo) % modulus
                    end += if (difference < 0) difference + modulus else difference
                }
            }
            this.last = end
            this.step = step
        }

        // Each call returns a fresh iterator starting at first.
        public final override fun iterator(): IntProgressionIterator = IntProgressionIterator(first, last, step)
    }
