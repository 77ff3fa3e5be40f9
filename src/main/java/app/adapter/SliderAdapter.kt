/*
 * Shows MTradeSlider entries in a RecyclerView. Each holder inflates the slider item layout, and
 * each bind sets the entry's title and subtitle and has Glide load the entry's img into the
 * holder's ImageView.
 */
package app.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.beldezo.stocktrading.R
import com.beldezo.stocktrading.mtradeDataInfo.MTradeSlider

class SliderAdapter(private val context: Context, dataList: ArrayList<MTradeSlider>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Stored as a read-only List view of the caller's ArrayList. The adapter never adds or removes
     * entries, but changes the caller makes to that list still show through.
     */
    private val dataList: List<MTradeSlider> = dataList

    override fun getItemCount(): Int {
        return dataList.size;
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_mtradeimage_slider, parent, false)

        return SliderViewHolder(view);
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

         // The cast holds only because onCreateViewHolder returns a SliderViewHolder for every
         // view type.
         val viewHolder = holder as SliderViewHolder

        val item = dataList[position]
        viewHolder.sliderTitle.text = item.title
        viewHolder.sliderSubtitle.text = item.subtitle

        Glide.with(context).load(item.img).into(viewHolder.sliderImage)

    }

    //viewHolder

    class SliderViewHolder(itemView: View):RecyclerView.ViewHolder(itemView){

         val sliderTitle : TextView = itemView.findViewById(R.id.txt_title)
         val sliderSubtitle : TextView = itemView.findViewById(R.id.txt_subtitle)
         val sliderImage : ImageView = itemView.findViewById(R.id.imageView)

    }
}
