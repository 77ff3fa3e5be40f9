/*
 * Lists saved trade deals from StockDbHelper in a recycler view that switches to an empty view
 * when there are no rows. onViewCreated builds the database helper, the views and the adapter
 * around the shared stocks list. onResume reloads that list from the database and notifies the
 * adapter, so the list is refreshed each time the fragment returns to the foreground.
 * Swipe-to-refresh is handed to DealsRefreshListener, which receives this fragment.
 */
package app.trade

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.adapter.NewStockAdapter
import app.refresh.DealsRefreshListener
import com.beldezo.stocktrading.R
import com.beldezo.stocktrading.mtradeDataInfo.MTradeStock
import com.beldezo.stocktrading.mtradeemptyrecycleview.MTradeEmptyRecyclerView
import database.StockDbHelper

class MTradeDealsFragment : Fragment() {

    lateinit var databaseHelper: StockDbHelper

    private lateinit var emptyview: LinearLayout
    lateinit var mTradeEmptyRecyclerView: MTradeEmptyRecyclerView
    lateinit var swipeRefreshLayout: SwipeRefreshLayout
    lateinit var mTradeDealsAdapter: NewStockAdapter
    /**
     * The adapter is built on this same list object, so updates must change it in place with clear
     * and addAll; assigning a new list would leave the adapter showing the old one.
     */
    val stocks = ArrayList<MTradeStock>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            it.getString("param1")
            it.getString("param2")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_mtrade_deals, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        databaseHelper = StockDbHelper(requireContext())
        emptyview = view.findViewById(R.id.empty_view)
        mTradeEmptyRecyclerView = view.findViewById(R.id.recyclerview)
        swipeRefreshLayout = view.findViewById(R.id.swpierefresh)
        // The empty view is attached before the adapter is set.
        mTradeEmptyRecyclerView.setEmptyView(emptyview)
        swipeRefreshLayout.setOnRefreshListener(DealsRefreshListener(this))
        mTradeEmptyRecyclerView.layoutManager = LinearLayoutManager(requireContext())
        mTradeDealsAdapter = NewStockAdapter(requireContext(), stocks)
        mTradeEmptyRecyclerView.adapter = mTradeDealsAdapter
    }

    override fun onResume() {
        super.onResume()
        // onViewCreated runs before onResume, so databaseHelper and mTradeDealsAdapter are already
        // set here. The order clear, addAll, then notify keeps the adapter from seeing a
        // half-filled list.
        stocks.clear()
        stocks.addAll(databaseHelper.loadStocks())
        mTradeDealsAdapter.notifyDataSetChanged()
    }
}
