/*
 * Gson fills these four nullable strings from the JSON keys named in each annotation, and a key
 * missing from the input leaves its property null.
 */
package com.beldezo.stocktrading.adsData

import com.google.gson.annotations.SerializedName

class AdTypeSetting {
    @SerializedName(value = "adTypeAppOpen")
    var adTypeAppOpen: String? = null
    @SerializedName(value = "adTypeBanner")
    var adTypeBanner: String? = null
    @SerializedName(value = "adTypeInterstitial")
    var adTypeInterstitial: String? = null
    @SerializedName(value = "adTypeNative")
    var adTypeNative: String? = null

}
