/*
 * When no interstitial could be loaded, opens ActivityMTradeMain directly with the selected
 * stock's details as extras.
 */
package app.ads.init

import android.content.Intent
import com.beldezo.stocktrading.adsLibrary.AdsNotLoaded
import com.beldezo.stocktrading.mtradescreen.ActivityMTradeMain
import com.beldezo.stocktrading.mtradescreen.ActivityMTradeStockdata

class StockNotLoadedListener(private val stockActivity: ActivityMTradeStockdata) : AdsNotLoaded {
    override fun adsNotLoaded() {
        val intent = Intent(stockActivity, ActivityMTradeMain::class.java)
        // These extra keys and values must stay identical to the ones in StockDismissListener, or
        // the main screen will receive different data depending on the ad outcome.
        intent.putExtra("stock", stockActivity.selectedMTradeMainData.stock)
        intent.putExtra("Title", stockActivity.selectedMTradeMainData.stocktitle)
        intent.putExtra("Img", stockActivity.selectedMTradeMainData.img)
        intent.putExtra("graphprice", stockActivity.selectedMTradeMainData.graphprice)
        stockActivity.startActivity(intent)
    }
}
