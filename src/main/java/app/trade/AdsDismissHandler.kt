/*
 * When an ad is dismissed, restarts the trade fragment's countdown through its startCountdown.
 */
package app.trade

import com.beldezo.stocktrading.adsLibrary.AdsDismissInterface

class AdsDismissHandler(private val fragment: TradeFragment) : AdsDismissInterface {

    override fun adsDismiss() {
        fragment.startCountdown()
    }
}
