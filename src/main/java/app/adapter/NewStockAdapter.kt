/*
 * Binds MTradeStock records into RecyclerView rows, putting the record's string fields into the
 * row's text views and loading two images with Glide. It also sets a fixed label decoded from a
 * Base64 constant. The amount is shown with a trailing dollar sign, tinted red when it parses
 * below zero and green otherwise.
 */
package app.adapter

import android.content.Context
import android.graphics.Color
import android.util.Base64
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.beldezo.stocktrading.R
import com.beldezo.stocktrading.mtradeDataInfo.MTradeStock

class NewStockAdapter(val context: Context, stocklist: ArrayList<MTradeStock>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var stockList : ArrayList<MTradeStock> = stocklist

    override fun getItemCount(): Int {
        return stockList.size
    }

    //view-holder
    class NewStockViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        val newImage : ImageView = itemView.findViewById(R.id.img_nimg)
        val newStockTitle : TextView = itemView.findViewById(R.id.txt_newstock)
        val newTime : TextView = itemView.findViewById(R.id.txt_ntime)
        val newAmount : TextView = itemView.findViewById(R.id.txt_namt)
        val openPrice : TextView = itemView.findViewById(R.id.txt_openprice)
        val openTime : TextView = itemView.findViewById(R.id.txt_opentime)
        val closePrice : TextView = itemView.findViewById(R.id.txt_closeprice)
        val closeTime : TextView = itemView.findViewById(R.id.txt_closetime)
        val newDate : TextView = itemView.findViewById(R.id.txt_date)
        val closeImage : ImageView = itemView.findViewById(R.id.img_cp)
        val oneText : TextView = itemView.findViewById(R.id.txt_one)

    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_mtradenewdata,parent,false)
        return NewStockViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only ever creates NewStockViewHolder
        // instances.
        val viewHolder = holder as NewStockViewHolder
        val item = stockList[position]
        viewHolder.newStockTitle.text = item.time
        viewHolder.newTime.text = item.quantity
        viewHolder.openPrice.text = item.price
        viewHolder.openTime.text = item.closeprice
        viewHolder.newAmount.text = item.amt
        viewHolder.closePrice.text = item.newPrc
        viewHolder.closeTime.text = item.closetime
        viewHolder.newDate.text = item.date
        // The label is decoded from the same constant on every bind, so every row shows identical
        // text.
        viewHolder.oneText.text = String(Base64.decode("RWFybmluZw==".toByteArray(), Base64.DEFAULT))

        // Glide requests both images again on every bind, so a recycled row gets this item's
        // pictures.
        Glide.with(context).load(item.dImg).into(viewHolder.closeImage)

        val green = Color.parseColor("#21C78F")
        val red = Color.parseColor("#F35A4F")

        // amt must be non-null and parse as a float, or binding throws. For example, "-2.5" shows
        // as "-2.5$" in red, while "0" or "3" shows in green.
        if (item.amt!!.toFloat() < 0.0f) {
            // Both branches replace the plain amount set earlier with the suffixed form, and only
            // the colour differs.
            viewHolder.newAmount.text = "${item.amt}$"
            viewHolder.newAmount.setTextColor(red)
        } else {
            viewHolder.newAmount.text = "${item.amt}$"
            viewHolder.newAmount.setTextColor(green)
        }

        Glide.with(context).load(item.nImg).into(viewHolder.newImage)
    }
}
