/*
 * Each AbstractRandom call takes its Random from implStorage.get().
 */
package random

import java.util.Random

class FallbackThreadLocalRandom : AbstractRandom() {
    val implStorage = ThreadLocalStorage()
    override fun getImpl(): Random = implStorage.get()
}
