package com.beldezo.stocktrading.adsLibrary

/** Told at once when no interstitial is shown. */
interface AdsNotLoaded {
    fun adsNotLoaded()
}
