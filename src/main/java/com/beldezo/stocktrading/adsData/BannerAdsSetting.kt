/*
 * Gson reads five nullable strings, one for each prefixed banner key. Any string value passes
 * through as given, and a key missing from the JSON leaves its property null.
 */
package com.beldezo.stocktrading.adsData

import com.google.gson.annotations.SerializedName

class BannerAdsSetting {
    @SerializedName(value = "admobAdTypeBanner")
    var admobAdTypeBanner: String? = null

    @SerializedName(value = "applovinAdTypeBanner")
    var applovinAdTypeBanner: String? = null

    @SerializedName(value = "fanAdTypeBanner")
    var fanAdTypeBanner: String? = null

    @SerializedName(value = "startupAdTypeBanner")
    var startupAdTypeBanner: String? = null

    @SerializedName(value = "unityAdTypeBanner")
    var unityAdTypeBanner: String? = null
}
