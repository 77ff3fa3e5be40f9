/*
 * Gson fills three nullable strings from the keys shown, and MyAds nests this object under its
 * UnityAppAds key.
 */
package com.beldezo.stocktrading.adsData

import com.google.gson.annotations.SerializedName

class UnityAppAds {
    @SerializedName(value = "unityBanner")
    var unityBanner: String? = null

    @SerializedName(value = "unityGameId")
    var unityGameId: String? = null

    @SerializedName(value = "unityInterstitial")
    var unityInterstitial: String? = null
}
