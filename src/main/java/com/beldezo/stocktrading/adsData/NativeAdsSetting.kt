/*
 * Gson fills three prefixed nullable strings for the native format, two fewer than
 * BannerAdsSetting, and a missing key leaves null.
 */
package com.beldezo.stocktrading.adsData

import com.google.gson.annotations.SerializedName

class NativeAdsSetting {
    @SerializedName(value = "admobAdTypeNative")
    var admobAdTypeNative: String? = null

    @SerializedName(value = "fanAdTypeNative")
    var fanAdTypeNative: String? = null

    @SerializedName(value = "startupAdTypeNative")
    var startupAdTypeNative: String? = null
}
