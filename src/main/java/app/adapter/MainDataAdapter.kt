/*
 * Shows a list of MTradeMainData rows in a RecyclerView. Each holder inflates the row layout once,
 * and each bind fills it with the item's title and stock text plus an image that Glide loads from
 * img. A tap on a row hands that row's item to the listener given at construction. The adapter
 * keeps the caller's ArrayList itself rather than a copy, so changes to it show only after the
 * caller notifies the adapter.
 */
package app.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.ads.init.StockDataCallback
import com.bumptech.glide.Glide
import com.beldezo.stocktrading.R
import com.beldezo.stocktrading.mtradeDataInfo.MTradeMainData

class MainDataAdapter(
    val context: Context,
    datalist: ArrayList<MTradeMainData>,
    clickListener: StockDataCallback
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var items: ArrayList<MTradeMainData> = datalist
    /**
     * Kept under its ClickHandler type; only onClick is called.
     */
    private val clickListener: ClickHandler = clickListener

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(
            R.layout.item_layout_mtradestockdata,
            parent,
            false
        )

        return MainViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only ever creates MainViewHolder instances.
        val viewHolder = holder as MainViewHolder
        val item = items[position]
        viewHolder.stockTitle.text = item.stocktitle
        viewHolder.stockPercentage.text = item.stock
        Glide.with(context).load(item.img).into(viewHolder.stockImage)

        // The listener is set again on every bind so a recycled row reports the item it shows now,
        // not the one it showed before.
        viewHolder.itemView.setOnClickListener { clickListener.onClick(item) }
    }


    //view-holder
    class MainViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        val stockImage: ImageView = itemView.findViewById(R.id.img_stockimg)
        val stockTitle: TextView = itemView.findViewById(R.id.txt_stocktitle)
        val stockPercentage: TextView = itemView.findViewById(R.id.txt_stockpercentage)
    }
}
