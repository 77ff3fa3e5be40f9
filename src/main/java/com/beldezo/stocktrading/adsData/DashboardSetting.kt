/*
 * Gson fills five prefixed strings, a status string and an interval from the keys shown. Every
 * property defaults to null, so callers must handle absent keys.
 */
package com.beldezo.stocktrading.adsData

import com.google.gson.annotations.SerializedName

class DashboardSetting {
    @SerializedName(value = "dashAdTypeAdmob")
    var dashAdTypeAdmob: String? = null

    @SerializedName(value = "dashAdTypeApplovin")
    var dashAdTypeApplovin: String? = null

    @SerializedName(value = "dashAdTypeFan")
    var dashAdTypeFan: String? = null

    @SerializedName(value = "dashAdTypeStartup")
    var dashAdTypeStartup: String? = null

    @SerializedName(value = "dashAdTypeUnity")
    var dashAdTypeUnity: String? = null

    @SerializedName(value = "dashboardAdTypeStatus")
    var dashboardAdTypeStatus: String? = null

    /**
     * Typed Int? so a JSON integer maps onto it, while a missing key leaves null rather than 0.
     */
    @SerializedName(value = "dashboardInterstitialAdsInterval")
    var dashboardInterstitialAdsInterval: Int? = null
}
