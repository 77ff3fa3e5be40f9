/*
 * Same shape as BannerAdsSetting, but for interstitial keys: Gson fills five prefixed nullable
 * strings, and a key absent from the JSON leaves its property null.
 */
package com.beldezo.stocktrading.adsData

import com.google.gson.annotations.SerializedName

class InterstitialAdsSetting {
    @SerializedName(value = "admobAdTypeInterstitial")
    var admobAdTypeInterstitial: String? = null

    @SerializedName(value = "applovinAdTypeInterstitial")
    var applovinAdTypeInterstitial: String? = null

    @SerializedName(value = "fanAdTypeInterstitial")
    var fanAdTypeInterstitial: String? = null

    @SerializedName(value = "startupAdTypeInterstitial")
    var startupAdTypeInterstitial: String? = null

    @SerializedName(value = "unityAdTypeInterstitial")
    var unityAdTypeInterstitial: String? = null
}
