package com.beldezo.stocktrading.adsLibrary

object Constant {
    const val AD_STATUS_ON = "on"
    const val AD_TYPE_ON = "on"
    const val FAN = "fan"
    const val UNITY = "unity"
    const val APPLOVIN = "applovin"
    const val STARTAPP = "startapp"

    /** The placement whose taps count towards the interstitial interval. */
    const val INTERSTITIAL_POST_LIST = 1
}
