/*
 * Click handler for stock items that records the tapped item on the activity and then requests an
 * interstitial ad.
 */
package app.ads.init

import app.adapter.ClickHandler
import com.beldezo.stocktrading.adsLibrary.Constant
import com.beldezo.stocktrading.mtradeDataInfo.MTradeMainData
import com.beldezo.stocktrading.mtradescreen.ActivityMTradeStockdata

class StockDataCallback(private val stockActivity: ActivityMTradeStockdata) : ClickHandler {
    override fun onClick(data: MTradeMainData) {
        // This must happen before the ad request, because both ad outcome listeners read
        // selectedMTradeMainData.
        stockActivity.selectedMTradeMainData = data
        // Both !! operators throw NullPointerException if adNetwork or adsPref has not been set
        // yet.
        stockActivity.adNetwork!!.showInterstitialAdNetwork(Constant.INTERSTITIAL_POST_LIST, stockActivity.adsPref!!.interstitialAdInterval, StockNotLoadedListener(stockActivity))

    }
}
