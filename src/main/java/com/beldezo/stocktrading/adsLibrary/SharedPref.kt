package com.beldezo.stocktrading.adsLibrary

import android.content.Context

/** The ad consent the user gave; without a consent form none is given, so ads stay non-personalized. */
class SharedPref(context: Context) {
    private val prefs = context.getSharedPreferences("ads_consent", Context.MODE_PRIVATE)

    var personalizedAds: Boolean
        get() = prefs.getBoolean("personalized", false)
        set(value) = prefs.edit().putBoolean("personalized", value).apply()
}
