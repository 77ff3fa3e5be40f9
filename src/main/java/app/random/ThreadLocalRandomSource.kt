/*
 * Backs AbstractRandom with the calling thread's ThreadLocalRandom. nextIntInRange returns a value
 * from from, inclusive, up to until, exclusive.
 */
package app.random

import random.AbstractRandom
import java.util.Random
import java.util.concurrent.ThreadLocalRandom

class ThreadLocalRandomSource : AbstractRandom() {
    override fun getImpl(): Random = ThreadLocalRandom.current()

    override fun nextIntInRange(from: Int, until: Int): Int =
        ThreadLocalRandom.current().nextInt(from, until)
}
