package app.refresh

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.trade.MTradeDealsFragment

/**
 * A pull on the deals page reloads the stored trades and stops the spinner.
 */
class DealsRefreshListener(private val fragment: MTradeDealsFragment) : SwipeRefreshLayout.OnRefreshListener {
    override fun onRefresh() {
        fragment.stocks.clear()
        fragment.stocks.addAll(fragment.databaseHelper.loadStocks())
        fragment.mTradeDealsAdapter.notifyDataSetChanged()
        fragment.swipeRefreshLayout.isRefreshing = false
    }
}
