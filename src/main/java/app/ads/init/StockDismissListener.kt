/*
 * Once the interstitial is dismissed, opens ActivityMTradeMain with the selected stock's fields
 * passed as extras.
 */
package app.ads.init

import android.content.Intent
import com.beldezo.stocktrading.adsLibrary.AdsDismissInterface
import com.beldezo.stocktrading.mtradescreen.ActivityMTradeMain
import com.beldezo.stocktrading.mtradescreen.ActivityMTradeStockdata

class StockDismissListener(private val stockActivity: ActivityMTradeStockdata) : AdsDismissInterface {
    override fun adsDismiss() {
        // This builds the same intent as StockNotLoadedListener, so the user reaches the main
        // screen whether the ad was shown and dismissed or never loaded.
        val intent = Intent(stockActivity, ActivityMTradeMain::class.java)
        // Reads selectedMTradeMainData, which StockDataCallback sets before the ad is requested.
        intent.putExtra("stock", stockActivity.selectedMTradeMainData.stock)
        // The receiving activity must read exactly the keys "stock", "Title", "Img" and
        // "graphprice".
        intent.putExtra("Title", stockActivity.selectedMTradeMainData.stocktitle)
        intent.putExtra("Img", stockActivity.selectedMTradeMainData.img)
        intent.putExtra("graphprice", stockActivity.selectedMTradeMainData.graphprice)
        stockActivity.startActivity(intent)
    }
}
