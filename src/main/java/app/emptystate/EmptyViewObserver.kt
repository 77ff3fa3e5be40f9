/*
 * Adapter observer that makes the owning MTradeEmptyRecyclerView refresh its empty view after a
 * full data change, an insert or a removal.
 */
package app.emptystate

import androidx.recyclerview.widget.RecyclerView

import com.beldezo.stocktrading.mtradeemptyrecycleview.MTradeEmptyRecyclerView

/**
 * Only these three events trigger the refresh; moves and in-place item range changes keep the
 * default behaviour.
 */
class EmptyViewObserver(val emptyRecyclerView: MTradeEmptyRecyclerView) :
    RecyclerView.AdapterDataObserver() {
    override fun onChanged() {
        super.onChanged()
        emptyRecyclerView.updateEmptyView()
    }

    override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
        super.onItemRangeInserted(positionStart, itemCount)
        emptyRecyclerView.updateEmptyView()
    }

    override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) {
        super.onItemRangeRemoved(positionStart, itemCount)
        emptyRecyclerView.updateEmptyView()
    }
}
