/*
 * Holds one nullable string, which Gson fills from the startAppId key.
 */
package com.beldezo.stocktrading.adsData

import com.google.gson.annotations.SerializedName

class StartAppAds {
    @SerializedName(value = "startAppId")
    var startAppId: String? = null
}
