package com.beldezo.stocktrading.adsLibrary

/** Told when a shown interstitial closes. */
interface AdsDismissInterface {
    fun adsDismiss()
}
