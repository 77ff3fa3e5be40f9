/*
 * Plain holder for one slider entry's img value, title and subtitle.
 */
package com.beldezo.stocktrading.mtradeDataInfo

class MTradeSlider (var img :Int?, var title :String?,var subtitle :String?)
