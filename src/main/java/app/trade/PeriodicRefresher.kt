package app.trade

class PeriodicRefresher(private val activity: TradeFragment) : Runnable {

    override fun run() {
        activity.addBuyEntry(-1, false)
        // This re-posts itself every 2 seconds, and only removing it from the handler stops the
        // cycle.
        activity.handler.postDelayed(this, 2000)
    }
}
