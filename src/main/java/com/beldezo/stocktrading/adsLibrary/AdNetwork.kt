/*
 * Keeps at most one loaded interstitial per instance. A screen first calls
 * dashboardLoadInterstitialAdNetwork, which stores its dismiss listener and starts a load. Later,
 * showInterstitialAdNetwork either shows that ad and reloads after it closes, or calls
 * adsNotLoaded at once.
 */
package com.beldezo.stocktrading.adsLibrary

import android.app.Activity
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback

/** Loads an AdMob interstitial and shows it on every interval-th tap of a placement. */
class AdNetwork(private val activity: Activity) {
    private val adsPref = AdsPref(activity)
    var interstitialAd: InterstitialAd? = null
    private var onDismiss: AdsDismissInterface? = null

    fun dashboardLoadInterstitialAdNetwork(placement: Int, onDismiss: AdsDismissInterface) {
        // The listener is stored before the status check, so it is kept even while ads are off.
        this.onDismiss = onDismiss
        if (adsPref.adStatus != Constant.AD_STATUS_ON) return
        // The load is asynchronous, and interstitialAd stays null until onAdLoaded runs, so an
        // earlier show falls through to adsNotLoaded.
        InterstitialAd.load(activity, adsPref.admobInterstitialId, Tools.getAdRequest(activity),
            object : InterstitialAdLoadCallback() {
                override fun onAdLoaded(ad: InterstitialAd) {
                    interstitialAd = ad
                }

                override fun onAdFailedToLoad(error: LoadAdError) {
                    interstitialAd = null
                }
            })
    }

    fun showInterstitialAdNetwork(placement: Int, interval: Int, onNotLoaded: AdsNotLoaded) {
        // Taps are counted before any check, so taps made while ads are off or not loaded still
        // advance the cycle. For example, an interval of 3 shows on taps 3, 6 and 9.
        val taps = (tapCounts[placement] ?: 0) + 1
        tapCounts[placement] = taps
        val ad = interstitialAd
        // An interval of 0 or less never shows an ad.
        if (adsPref.adStatus != Constant.AD_STATUS_ON || interval <= 0 || taps % interval != 0 || ad == null) {
            onNotLoaded.adsNotLoaded()
            return
        }
        // The field is cleared before showing, so one loaded ad is shown at most once.
        interstitialAd = null
        ad.setFullScreenContentCallback(object : FullScreenContentCallback() {
            override fun onAdDismissedFullScreenContent() {
                onDismiss?.let {
                    it.adsDismiss()
                    // Loading again after the listener runs gets an ad ready for the next
                    // interval.
                    dashboardLoadInterstitialAdNetwork(placement, it)
                }
            }
        })
        ad.show(activity)
    }

    companion object {
        /**
         * The map lives in the companion, so counts per placement last for the process and are
         * shared by every screen's AdNetwork.
         */
        private val tapCounts = HashMap<Int, Int>()
    }
}
