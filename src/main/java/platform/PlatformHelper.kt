package platform

import random.RandomBase
import random.FallbackThreadLocalRandom

/**
 * Calls whose best form depends on the platform; this base form works everywhere.
 */
open class PlatformHelper {
    // Throwable.addSuppressed is looked up, so a platform without it skips the call.
    open fun addSuppressed(cause: Throwable, exception: Throwable) {
        Throwable::class.java.methods.firstOrNull { it.name == "addSuppressed" }?.invoke(cause, exception)
    }

    open fun defaultRandom(): RandomBase = FallbackThreadLocalRandom()
}
