package app.callback

/**
 * Told whether the network is back (true) or lost (false).
 */
interface LoadingStateCallback {
    fun onToggleLoading(isLoading: Boolean)
}
