package com.beldezo.stocktrading.mtradeutility

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.util.Log

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ProcessLifecycleOwner

import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.appopen.AppOpenAd

import ads.AppOpenFullScreenCallback

import java.util.Date

// Loads app open ads and shows one whenever the app comes to the foreground.
class AppOpenManager(val app: BasicApp) : LifecycleObserver,
    Application.ActivityLifecycleCallbacks {
    val LOG_TAG = "AppOpenManager"
    var appOpenAd: AppOpenAd? = null
    var loadCallback: AppOpenAd.AppOpenAdLoadCallback? = null
    var currentActivity: Activity? = null
    /**
     * Epoch milliseconds when appOpenAd last loaded. It stays 0 until the first load, so
     * isAdAvailable also requires appOpenAd to be non-null.
     */
    var loadTime: Long = 0
    /** Constructor.  */
    init {
        // Tracking activity callbacks keeps currentActivity pointing at the foreground activity,
        // which show() needs.
        this.app.registerActivityLifecycleCallbacks(this)
        // ON_START from the process lifecycle fires once when the whole app comes to the
        // foreground, not for each activity.
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
    }

    fun loadAd() {
        // Do not load an ad while an unused one is still valid.
        if (isAdAvailable) {
            return
        }
        loadCallback = object : AppOpenAd.AppOpenAdLoadCallback() {
            /**
             * Called when an app open ad has loaded.
             *
             * @param ad the loaded app open ad.
             */
            override fun onAdLoaded(ad: AppOpenAd) {
                super.onAdLoaded(ad)
                appOpenAd = ad
                // The four-hour validity window starts when the ad loads, not when it is
                // requested.
                loadTime = Date().time
            }

            /**
             * Called when an app open ad has failed to load.
             *
             * @param loadAdError the error.
             */
            override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                super.onAdFailedToLoad(loadAdError)
            }
        }
        val request = AdRequest.Builder().build()
        // adUnitId!! throws if the companion id was never set. onStart checks it before loading,
        // so other callers must check it too.
        AppOpenAd.load(
            app, adUnitId!!, request,
            1, loadCallback!!
        )
    }



    /**
     * 14400000 ms = 4 × 60 × 60 × 1000, four hours after loadTime.
     */
    val isAdAvailable: Boolean
        get() = appOpenAd != null && Date().time - loadTime < 14400000 // 4 hour

    override fun onActivityCreated(activity: Activity, bundle: Bundle?) {}
    override fun onActivityStarted(activity: Activity) {
        currentActivity = activity
    }

    override fun onActivityResumed(activity: Activity) {
        currentActivity = activity
    }

    override fun onActivityStopped(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, bundle: Bundle) {}
    /**
     * After any destroy this stays null until another activity starts or resumes.
     */
    override fun onActivityDestroyed(activity: Activity) {
        currentActivity = null
    }

    /**
     * Shows the ad if one isn't already showing.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onStart() {
        // Without an ad unit id, nothing is loaded or shown.
        if (adUnitId == null) return

        // Show the ad if one isn't already showing.
        if (!isShowingAd && isAdAvailable) {
            Log.d(LOG_TAG, "Will show ad.")
            val fullScreenContentCallback: FullScreenContentCallback =
                AppOpenFullScreenCallback(this)
            // The callback is set before show() so it receives the events of this display.
            appOpenAd!!.setFullScreenContentCallback(fullScreenContentCallback)
            appOpenAd!!.show(currentActivity!!)
        } else {
            Log.d(LOG_TAG, "Can not show ad.")
            // A start with no valid ad only triggers a load, so the ad can show on a later start.
            loadAd()
        }
        Log.d(LOG_TAG, "onStart")
    }



    companion object {
        /**
         * Variable to store AdMob App Open Ad Unit ID.
         */
        var adUnitId: String? = null
        /**
         * Shared by all instances. It is read here but never set in this class.
         */
        var isShowingAd = false
    }
}
