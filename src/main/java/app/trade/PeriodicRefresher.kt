/*
 * Every 2000 ms, adds a buy entry with -1 and false to the fragment, then reschedules itself on
 * the fragment's handler.
 */
package app.trade

class PeriodicRefresher(private val fragment: TradeFragment) : Runnable {

    override fun run() {
        fragment.addBuyEntry(-1, false)
        fragment.handler.postDelayed(this, 2000)
    }
}
