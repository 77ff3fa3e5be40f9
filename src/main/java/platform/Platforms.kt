package platform

import app.random.ThreadLocalRandomSource
import random.RandomBase
import throwable.SuppressingHandler

object Platforms {
    /**
     * Android has Throwable.addSuppressed and ThreadLocalRandom, so both direct forms are used.
     */
    val implementation: PlatformHelper = object : SuppressingHandler() {
        override fun defaultRandom(): RandomBase = ThreadLocalRandomSource()
    }
}
