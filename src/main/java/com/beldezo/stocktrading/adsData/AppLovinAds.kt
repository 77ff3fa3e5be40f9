/*
 * Gson fills both nullable strings from the keys shown, and MyAds nests this object under its
 * AppLovinAds key.
 */
package com.beldezo.stocktrading.adsData

import com.google.gson.annotations.SerializedName

class AppLovinAds {
    @SerializedName(value = "appLovinBanner")
    var appLovinBanner: String? = null

    @SerializedName(value = "appLovinInterstitial")
    var appLovinInterstitial: String? = null
}
