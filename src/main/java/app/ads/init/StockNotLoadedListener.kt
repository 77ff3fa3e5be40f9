package app.ads.init

import android.content.Intent
import com.beldezo.stocktrading.adsLibrary.AdsNotLoaded
import com.beldezo.stocktrading.mtradescreen.ActivityMTradeMain
import com.beldezo.stocktrading.mtradescreen.ActivityMTradeStockdata

class StockNotLoadedListener(private val stockActivity: ActivityMTradeStockdata) : AdsNotLoaded {
    /**
     * Used when no ad loaded; it opens the main screen with the same extras as
     * StockDismissListener.
     */
    override fun adsNotLoaded() {
        val intent2 = Intent(stockActivity, ActivityMTradeMain::class.java)
        // Reads the item StockDataCallback stored before requesting the ad.
        intent2.putExtra("stock", stockActivity.selecMTradeMainData.stock)
        intent2.putExtra("Title", stockActivity.selecMTradeMainData.stocktitle)
        intent2.putExtra("Img", stockActivity.selecMTradeMainData.img)
        intent2.putExtra("graphprice", stockActivity.selecMTradeMainData.graphprice)
        stockActivity.startActivity(intent2)
    }
}
