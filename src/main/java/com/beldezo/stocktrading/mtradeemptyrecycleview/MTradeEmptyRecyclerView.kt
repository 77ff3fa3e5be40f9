/*
 * Keeps the list and a separate empty view from showing together. Which one is visible depends on
 * the adapter's item count, checked when the adapter or the empty view is set and whenever
 * updateEmptyView runs.
 */
package com.beldezo.stocktrading.mtradeemptyrecycleview

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.emptystate.EmptyViewObserver

/**
 * A RecyclerView that shows its empty view instead of itself while its adapter has no items.
 */
class MTradeEmptyRecyclerView(context: Context, attrs: AttributeSet?) : RecyclerView(context, attrs) {
    private var emptyView: View? = null
    private val observer = EmptyViewObserver(this)

    override fun setAdapter(adapter: Adapter<*>?) {
        // The observer leaves the old adapter first, so a discarded adapter can no longer change
        // what shows.
        getAdapter()?.unregisterAdapterDataObserver(observer)
        super.setAdapter(adapter)
        adapter?.registerAdapterDataObserver(observer)
        updateEmptyView()
    }

    fun setEmptyView(view: View) {
        emptyView = view
        updateEmptyView()
    }

    fun updateEmptyView() {
        // A null adapter counts as empty, so the empty view shows.
        val empty = (getAdapter()?.itemCount ?: 0) == 0
        emptyView?.visibility = if (empty) View.VISIBLE else View.GONE
        visibility = if (empty) View.GONE else View.VISIBLE
    }
}
