/*
 * A step-1 progression from start to endInclusive that is empty when first exceeds last.
 */
package app.range

public class IntRange(start: Int, endInclusive: Int) : IntProgression(start, endInclusive, 1) {

    fun isEmpty(): Boolean = first > last

    /**
     * All empty ranges are equal, so 1..0 equals 5..2, and hashCode returns -1 for each of them to
     * match.
     */
    override fun equals(other: Any?): Boolean =
            other is IntRange && (isEmpty() && other.isEmpty() ||
                    first == other.first && last == other.last)

    override fun hashCode(): Int =
            if (isEmpty()) -1
            else 31 * first + last

    public override fun toString(): String = "$first..$last"

    companion object {
        /** An empty range of values of type Int. */
        public val EMPTY: IntRange = IntRange(1, 0)
    }
}
