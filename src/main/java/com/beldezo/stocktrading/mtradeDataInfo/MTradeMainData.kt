/*
 * Holds a stock title, an img value, stock text and graphprice text. The id is always null.
 */
package com.beldezo.stocktrading.mtradeDataInfo

class MTradeMainData (var stocktitle :String?, var img :Int?, var stock :String?,var graphprice :String?){
    val id :Int?=null
}
