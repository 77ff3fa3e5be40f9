package app.trade

import android.view.View
import com.beldezo.stocktrading.R

/**
 * The down and up buttons: place a prediction (trade type 1 down, 2 up), mark its point, lock the
 * timeframes, count it and ask for an interstitial before the countdown.
 */
class ClickRelay(private val fragment: TradeFragment, private val index: Int) : View.OnClickListener {

    override fun onClick(v: View) {
        with(fragment) {
            tradeType = if (v.id == R.id.ll_down) 1 else 2
            addBuyEntry(tradeType - 1, true)
            oneMinText.isClickable = false
            fifSecText.isClickable = false
            thisSecText.isClickable = false
            allPrediction++
            saveAllPrediction()
            showInterstitialAd()
        }
    }
}
