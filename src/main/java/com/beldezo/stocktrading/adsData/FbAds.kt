/*
 * Gson reads three nullable strings from the keys named below, and MyAds holds this object under
 * its FbAds key.
 */
package com.beldezo.stocktrading.adsData

import com.google.gson.annotations.SerializedName

class FbAds {
    @SerializedName(value = "fbAdsBanner")
    var fbAdsBanner: String? = null

    @SerializedName(value = "fbAdsInterstitial")
    var fbAdsInterstitial: String? = null

    @SerializedName(value = "fbAdsNative")
    var fbAdsNative: String? = null
}
