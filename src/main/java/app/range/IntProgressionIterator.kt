/*
 * Steps from first toward last by step and yields last exactly once. last must be reachable from
 * first in whole steps.
 */
package app.range

class IntProgressionIterator(first: Int, val last: Int, val step: Int) : IntIterator() {
    private var hasRemaining: Boolean = if (step > 0) first <= last else first >= last
    private var next = if (hasRemaining) first else last

    override fun hasNext(): Boolean = hasRemaining

    override fun nextInt(): Int {
        val value = next
        // With first=1, last=5 and step=2 this yields 1, 3, 5. An empty range starts at last with
        // hasRemaining false, so nextInt throws.
        if (value == last) {
            if (!hasRemaining) throw NoSuchElementException()
            hasRemaining = false
        }
        else {
            next += step
        }
        return value
    }
}
