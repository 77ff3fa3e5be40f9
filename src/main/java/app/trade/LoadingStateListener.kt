/*
 * Switches the trade fragment's up and down disable layouts with the loading state. While loading,
 * it hides both and reapplies the timer duration. Otherwise it cancels any running countdown and
 * shows both layouts again.
 */
package app.trade

import android.view.View
import app.callback.LoadingStateCallback

class LoadingStateListener(private val fragment: TradeFragment) : LoadingStateCallback {

    override fun onToggleLoading(isLoading: Boolean) {
        with(fragment) {
            if (isLoading) {
                upDisableLayout.visibility = View.GONE
                downDisableLayout.visibility = View.GONE
                applyTimerDuration()
            } else {
                countDownTimer?.cancel()
                upDisableLayout.visibility = View.VISIBLE
                downDisableLayout.visibility = View.VISIBLE
            }
        }
    }
}
