/*
 * Ad-dismiss listener that finishes its ActivityMTradeSetData, so closing the ad also closes that
 * screen.
 */
package app.ads.init

import com.beldezo.stocktrading.adsLibrary.AdsDismissInterface
import com.beldezo.stocktrading.mtradescreen.ActivityMTradeSetData

class FinishOnDismissListener(private val activity: ActivityMTradeSetData) : AdsDismissInterface {
    override fun adsDismiss() {
        activity.finish()
    }
}
