package app.adapter

import com.beldezo.stocktrading.mtradeDataInfo.MTradeMainData

/**
 * A tap on a stock row.
 */
interface ClickHandler {
    fun onClick(data: MTradeMainData)
}
