/*
 * Holds one stock trade record. Every field defaults to null, so callers may pass any subset by
 * name, and equality compares all thirteen properties.
 */
package com.beldezo.stocktrading.mtradeDataInfo

data class MTradeStock(
    val id: Int? =null,
    var stockname:String?=null,
    var price:String?=null,
    var time:String?=null,
    var quantity :String?=null,
    var duration :String?=null,
    var amt :String?=null,
    var closeprice:String?=null,
    var newPrc :String?=null,
    var date:String?=null,
    var dImg :Int?=null,
    var closetime:String?=null,
    var nImg :Int?=null
)
