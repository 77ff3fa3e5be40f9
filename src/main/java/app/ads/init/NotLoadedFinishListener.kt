/*
 * Ad-not-loaded listener that finishes its ActivityMTradeSetData when no ad can be shown.
 */
package app.ads.init

import com.beldezo.stocktrading.adsLibrary.AdsNotLoaded
import com.beldezo.stocktrading.mtradescreen.ActivityMTradeSetData

class NotLoadedFinishListener(private val activity: ActivityMTradeSetData) : AdsNotLoaded {
    override fun adsNotLoaded() {
        activity.finish()
    }
}
