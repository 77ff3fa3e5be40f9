/*
 * Root of the tree, holding top-level strings and integers plus five nested objects that Gson
 * fills from their annotated keys, so one JSON document populates them all. Only isForceUpdate is
 * non-null, defaulting to 0.
 */
package com.beldezo.stocktrading.adsData

import com.google.firebase.database.PropertyName
import com.google.gson.annotations.SerializedName

class MyAds {
    @SerializedName(value = "adType")
    var adType: String? = null

    @SerializedName(value = "interstitialAdsInterval")
    var interstitialAdsInterval: Int? = null

    /**
     * The key's mixed case must match the input exactly, because Gson matches keys
     * case-sensitively.
     */
    @SerializedName(value = "adSTATUS")
    var adSTATUS: String? = null

    @SerializedName(value = "nativeAdsPosition")
    var nativeAdsPosition: Int? = null

    @SerializedName(value = "nativeAdsInterval")
    var nativeAdsInterval: Int? = null

    /**
     * Nested keys start with a capital letter, unlike the Kotlin names, and a missing key leaves
     * the whole object null, so callers must null-check it.
     */
    @SerializedName(value = "StartAppAds")
    var startAppAds: StartAppAds? = null

    @SerializedName(value = "UnityAppAds")
    var unityAppAds: UnityAppAds? = null

    @SerializedName(value = "AppLovinAds")
    var appLovinAds: AppLovinAds? = null

    @SerializedName(value = "AdmobAds")
    var admobAds: AdmobAds? = null

    @SerializedName(value = "FbAds")
    var fbAds: FbAds? = null

    // Accessors are isForceUpdate()/setForceUpdate(), so the key is pinned explicitly
    @SerializedName(value = "isForceUpdate")
    @get:PropertyName("isForceUpdate")
    @set:PropertyName("isForceUpdate")
    var isForceUpdate = 0

    @SerializedName(value = "updateAppLink")
    var updateAppLink: String? = null
}
