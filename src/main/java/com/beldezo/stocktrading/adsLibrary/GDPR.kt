package com.beldezo.stocktrading.adsLibrary

import android.app.Activity
import android.os.Bundle

object GDPR {
    /** AdMob's extras: "npa" = "1" asks for non-personalized ads unless the user consented. */
    fun getBundleAd(activity: Activity?): Bundle {
        val bundle = Bundle()
        if (!SharedPref(activity!!).personalizedAds) bundle.putString("npa", "1")
        return bundle
    }

    /** The app shows no consent form, so the stored status is "not consented". */
    fun updateConsentStatus(activity: Activity) {
        SharedPref(activity).personalizedAds = false
    }
}
