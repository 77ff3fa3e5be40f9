/*
 * Gson maps six JSON keys onto these nullable strings, and MyAds reaches an instance through its
 * AdmobAds key.
 */
package com.beldezo.stocktrading.adsData

import com.google.gson.annotations.SerializedName

class AdmobAds {
    @SerializedName(value = "admobAdsBanner")
    var admobAdsBanner: String? = null

    @SerializedName(value = "admobAdsInterstitial")
    var admobAdsInterstitial: String? = null

    @SerializedName(value = "admobAdsNative")
    var admobAdsNative: String? = null

    @SerializedName(value = "admobAdsOpen")
    var admobAdsOpen: String? = null

    @SerializedName(value = "admobAdsReward")
    var admobAdsReward: String? = null

    /**
     * Unlike the five keys above, this key has no format suffix, but it is read the same way and
     * stays null when absent.
     */
    @SerializedName(value = "admobPubId")
    var admobPubId: String? = null
}
