package throwable

import platform.PlatformHelper

open class SuppressingHandler : PlatformHelper() {
    /**
     * Throwable.addSuppressed exists from API 19. Lower levels go to the base implementation, and
     * an unreadable level tries the direct call.
     */
    final override fun addSuppressed(cause: Throwable, exception: Throwable) {
        // Falls back to the base implementation below API 19
        SdkVersion.sdkInt?.let { if (it < 19) return super.addSuppressed(cause, exception) }

        cause.addSuppressed(exception)
    }

    object SdkVersion {
        // SDK level read reflectively; null when it cannot be read
        val sdkInt =
            run {
                // The level is read reflectively so this runs off Android too. Any failure,
                // including a missing class, yields null.
                val level = run {
                    try {
                        Class
                            .forName("android.os.Build\$VERSION")
                            .getField("SDK_INT")
                            .get(null) as? Int
                    } catch (e: Throwable) {
                        null
                    }
                }
                // A zero or negative level counts as unreadable.
                if (null != level && level > 0) level else null
            }
    }
}
