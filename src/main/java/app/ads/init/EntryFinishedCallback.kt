/*
 * Acts as the completion callback handed to BasicApp, and on completion passes its stored entry
 * activity to ActivityMTradeEntry.onAppComplete.
 */
package app.ads.init

import com.beldezo.stocktrading.mtradescreen.ActivityMTradeEntry
import com.beldezo.stocktrading.mtradeutility.BasicApp

class EntryFinishedCallback(private val entry: ActivityMTradeEntry) : BasicApp.OnCompleteCallback {
    override fun onComplete() {
        ActivityMTradeEntry.onAppComplete(entry)
    }
}
