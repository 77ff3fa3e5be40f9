/*
 * Turns one Firebase Realtime Database snapshot of ad settings into app-wide ad configuration,
 * then starts ad SDKs and decides where the entry screen goes next. onDataChange maps the root and
 * its named child nodes to data classes, copies each field into Config's companion, saves them
 * through the activity's AdsPref, and reads the status and chosen network back from AdsPref to
 * pick which SDKs to start. The state shared here is Config's companion properties,
 * AppOpenManager.adUnitId and the BasicApp's appOpenManager, all written before navigation. The
 * flow ends either in a non-cancelable update dialog or in a delayed goToMainActivity call, while
 * onCancelled skips all setup. The nested listeners receive Unity Ads initialization results and
 * only log them.
 */
package app.ads.init

import android.content.Intent
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.applovin.sdk.AppLovinMediationProvider
import com.applovin.sdk.AppLovinSdk
import com.facebook.ads.AudienceNetworkAds
import com.google.android.gms.ads.MobileAds
import com.startapp.sdk.adsbase.StartAppAd
import com.startapp.sdk.adsbase.StartAppSDK
import com.beldezo.stocktrading.R
import com.beldezo.stocktrading.adsData.AdTypeSetting
import com.beldezo.stocktrading.adsData.AdmobAds
import com.beldezo.stocktrading.adsData.AppLovinAds
import com.beldezo.stocktrading.adsData.BannerAdsSetting
import com.beldezo.stocktrading.adsData.DashboardSetting
import com.beldezo.stocktrading.adsData.FbAds
import com.beldezo.stocktrading.adsData.InterstitialAdsSetting
import com.beldezo.stocktrading.adsData.MyAds
import com.beldezo.stocktrading.adsData.NativeAdsSetting
import com.beldezo.stocktrading.adsData.StartAppAds
import com.beldezo.stocktrading.adsData.UnityAppAds
import com.beldezo.stocktrading.adsLibrary.AdsPref
import com.beldezo.stocktrading.adsLibrary.Config
import com.beldezo.stocktrading.adsLibrary.Constant
import com.beldezo.stocktrading.adsLibrary.GDPR
import com.beldezo.stocktrading.mtradescreen.ActivityMTradeEntry
import com.beldezo.stocktrading.mtradeutility.AppOpenManager
import com.beldezo.stocktrading.mtradeutility.BasicApp
import com.unity3d.ads.IUnityAdsInitializationListener
import com.unity3d.ads.UnityAds
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.ValueEventListener

/**
 * Reads the remote ad configuration, stores it, initializes the selected ad SDKs
 * and then either forces an app update or continues after a delay.
 */
class RemoteAdsConfigInitializer(val activity: ActivityMTradeEntry) : ValueEventListener {

    /**
     * Every later step uses the values written at the top, so mapping and saving must finish
     * before any SDK branch or navigation runs.
     */
    override fun onDataChange(snapshot: DataSnapshot) {

        // The root node itself is mapped to MyAds for the general switches, links and intervals,
        // while each network and placement block is read from a named child; an absent child
        // yields null here.
        val ads = snapshot.getValue(MyAds::class.java)
        val admobAds = snapshot.child("AdmobAds").getValue(AdmobAds::class.java)
        val fbAds = snapshot.child("FbAds").getValue(FbAds::class.java)
        val unityAds = snapshot.child("UnityAppAds").getValue(UnityAppAds::class.java)
        val applovinAds = snapshot.child("AppLovinAds").getValue(AppLovinAds::class.java)
        val startappAds = snapshot.child("StartAppAds").getValue(StartAppAds::class.java)
        val adType = snapshot.child("AdTypeSetting").getValue(AdTypeSetting::class.java)
        val bannerType = snapshot.child("BannerAdsSetting").getValue(BannerAdsSetting::class.java)
        val interType = snapshot.child("InterstitialAdsSetting").getValue(InterstitialAdsSetting::class.java)
        val nativeType = snapshot.child("NativeAdsSetting").getValue(NativeAdsSetting::class.java)
        val dashboardType = snapshot.child("DashboardSetting").getValue(DashboardSetting::class.java)

        // Inside this apply block the bare upper-case names resolve to Config's companion
        // properties, so each assignment updates process-wide settings; the SDK setup and
        // navigation below also sit inside the block.
        Config.Companion.apply {
            // Every field is required: if MyAds or any child object is null, or any field read
            // here is null, the !! throws a NullPointerException, so for that snapshot nothing is
            // saved, no SDK starts and no navigation happens.
            AD_STATUS = ads?.adSTATUS!!
            AD_TYPE = ads?.adType!!
            IS_FORCE_APP_UPDATE = ads!!.isForceUpdate
            APP_UPDATE_LINK = ads.updateAppLink!!
            NATIVE_ADS_POSITION = ads.nativeAdsPosition!!
            NATIVE_ADS_INTERVAL = ads.nativeAdsInterval!!
            INTERSTITIAL_ADS_INTERVAL = ads.interstitialAdsInterval!!

            // Per-format switches; of these, only the app-open one is read back in this method,
            // through adsPref.adTypeAppOpen.
            AD_TYPE_APPOPEN = adType?.adTypeAppOpen!!
            AD_TYPE_BANNER = adType?.adTypeBanner!!
            AD_TYPE_INTERSTITIAL = adType?.adTypeInterstitial!!
            AD_TYPE_NATIVE = adType?.adTypeNative!!

            // Per-network flags for banner, interstitial and native formats; this method only
            // stores them and does not read them.
            ADMOB_AD_TYPE_BANNER = bannerType?.admobAdTypeBanner!!
            FAN_AD_TYPE_BANNER = bannerType?.fanAdTypeBanner!!
            UNITY_AD_TYPE_BANNER = bannerType?.unityAdTypeBanner!!
            APPLOVIN_AD_TYPE_BANNER = bannerType?.applovinAdTypeBanner!!
            STARTUP_AD_TYPE_BANNER = bannerType?.startupAdTypeBanner!!

            ADMOB_AD_TYPE_INTERSTITIAL =
                interType?.admobAdTypeInterstitial!!
            FAN_AD_TYPE_INTERSTITIAL = interType?.fanAdTypeInterstitial!!
            UNITY_AD_TYPE_INTERSTITIAL = interType?.unityAdTypeInterstitial!!
            APPLOVIN_AD_TYPE_INTERSTITIAL =
                interType?.applovinAdTypeInterstitial!!
            STARTUP_AD_TYPE_INTERSTITIAL = interType?.startupAdTypeInterstitial!!

            ADMOB_AD_TYPE_NATIVE = nativeType?.admobAdTypeNative!!
            FAN_AD_TYPE_NATIVE = nativeType?.fanAdTypeNative!!
            STARTUP_AD_TYPE_NATIVE = nativeType?.startupAdTypeNative!!
            // Dashboard settings are stored along with the rest and are not used anywhere else in
            // this method.
            DASHBOARD_AD_TYPE_STATUS = dashboardType?.dashboardAdTypeStatus!!
            DASHBOARD_INTERSTITIAL_ADS_INTERVAL =
                dashboardType?.dashboardInterstitialAdsInterval!!
            DASHBOARD_TYPE_ADMOB = dashboardType?.dashAdTypeAdmob!!
            DASHBOARD_TYPE_FAN = dashboardType?.dashAdTypeFan!!
            DASHBOARD_TYPE_APPLOVIN = dashboardType?.dashAdTypeApplovin!!
            DASHBOARD_TYPE_UNITY = dashboardType?.dashAdTypeUnity!!
            DASHBOARD_TYPE_STARTUP = dashboardType?.dashAdTypeStartup!!

            // Ad unit and app identifiers per network; OPEN_ID is also handed to AppOpenManager
            // just below.
            ADMOB_PUB_ID = admobAds?.admobPubId!!
            BANNER_ID = admobAds?.admobAdsBanner!!
            INTER_ID = admobAds?.admobAdsInterstitial!!
            NATIVE_ID = admobAds?.admobAdsNative!!
            OPEN_ID = admobAds?.admobAdsOpen!!
            REWARD_ADS_ID = admobAds?.admobAdsReward!!

            FACEBOOK_BANNER_ID = fbAds?.fbAdsBanner!!
            FACEBOOK_INTER_ID = fbAds?.fbAdsInterstitial!!
            FACEBOOK_NATIVE_ID = fbAds?.fbAdsNative!!

            STARTAPP_ID = startappAds?.startAppId!!
            UNITY_GAME_ID = unityAds?.unityGameId!!
            UNITY_BANNER_ID = unityAds?.unityBanner!!
            UNITY_INTER_ID = unityAds?.unityInterstitial!!

            APPLOVIN_BANNER_ID = applovinAds?.appLovinBanner!!
            APPLOVIN_INTER_ID = applovinAds?.appLovinInterstitial!!

            // Set before any AppOpenManager is constructed further down, so a manager created in
            // this run sees the new unit id.
            AppOpenManager.adUnitId = OPEN_ID

            // saveAds takes its values by position, so the argument order must match its parameter
            // list exactly. The checks below read adStatus, adType, unityGameId and adTypeAppOpen
            // back from adsPref rather than from Config, so they see what this call stored.
            activity.adsPref!!.saveAds(
                AD_STATUS,
                AD_TYPE_APPOPEN,
                AD_TYPE_BANNER,
                AD_TYPE_INTERSTITIAL,
                AD_TYPE_NATIVE,
                AD_TYPE,
                ADMOB_AD_TYPE_BANNER,
                FAN_AD_TYPE_BANNER,
                UNITY_AD_TYPE_BANNER,
                APPLOVIN_AD_TYPE_BANNER,
                STARTUP_AD_TYPE_BANNER,
                ADMOB_AD_TYPE_INTERSTITIAL,
                FAN_AD_TYPE_INTERSTITIAL,
                UNITY_AD_TYPE_INTERSTITIAL,
                APPLOVIN_AD_TYPE_INTERSTITIAL,
                STARTUP_AD_TYPE_INTERSTITIAL,
                ADMOB_AD_TYPE_NATIVE,
                FAN_AD_TYPE_NATIVE,
                STARTUP_AD_TYPE_NATIVE,
                DASHBOARD_AD_TYPE_STATUS,
                DASHBOARD_INTERSTITIAL_ADS_INTERVAL,
                DASHBOARD_TYPE_ADMOB,
                DASHBOARD_TYPE_FAN,
                DASHBOARD_TYPE_APPLOVIN,
                DASHBOARD_TYPE_UNITY,
                DASHBOARD_TYPE_STARTUP,
                ADMOB_PUB_ID,
                ADMOB_PUB_ID,
                BANNER_ID,
                INTER_ID,
                NATIVE_ID,
                DEVELOPER_NAME,
                FACEBOOK_BANNER_ID,
                FACEBOOK_INTER_ID,
                FACEBOOK_NATIVE_ID,
                STARTAPP_ID,
                UNITY_GAME_ID,
                UNITY_BANNER_ID,
                UNITY_INTER_ID,
                APPLOVIN_BANNER_ID,
                APPLOVIN_INTER_ID,
                INTERSTITIAL_ADS_INTERVAL,
                NATIVE_ADS_INTERVAL,
                NATIVE_ADS_POSITION,
                "",
                ""
            )

            // When ads are off, no SDK is started and no app-open manager is built, but the update
            // check and navigation below still run.
            if (activity.adsPref!!.adStatus == Constant.AD_STATUS_ON) {

                // At most one branch runs. The admob case matches a string literal while the
                // others use Constant; a value matching none of them starts no SDK but still
                // reaches the app-open step.
                val selectedAdType = activity.adsPref!!.adType
                if (selectedAdType == Constant.FAN) {
                    // This branch starts Audience Network, Mobile Ads with the consent update,
                    // AppLovin and Unity, so all four are running whichever network is chosen;
                    // only the order differs from the admob branch.
                    AudienceNetworkAds.initialize(activity.applicationContext)

                    MobileAds.initialize(activity.applicationContext) { }
                    GDPR.updateConsentStatus(activity)
                    // The MAX mediation provider is set before initializeSdk; the init callback is
                    // empty, so nothing waits for AppLovin to finish before navigation.
                    AppLovinSdk.getInstance(activity.applicationContext)
                        .setMediationProvider(AppLovinMediationProvider.MAX)
                    AppLovinSdk.getInstance(activity.applicationContext)
                        .initializeSdk { }

                    val sdkKey = AppLovinSdk.getInstance(activity.applicationContext).sdkKey
                    // The key the SDK loaded is compared with the applovin_sdk_key string
                    // resource; a mismatch is only logged and setup continues.
                    if (sdkKey != activity.getString(R.string.applovin_sdk_key)) {
                        Log.e(
                            activity.TAG,
                            "AppLovin ERROR : Please update your sdk key in the manifest file."
                        )
                    }

                    Log.d(activity.TAG, "AppLovin SDK Key : $sdkKey")

                    // The third argument is Unity's test-mode flag, false here. The game id comes
                    // from adsPref, which holds the UNITY_GAME_ID just saved, and the result
                    // arrives later in UnityInitListenerForFan.
                    UnityAds.initialize(
                        activity.applicationContext,
                        activity.adsPref!!.unityGameId,
                        false,
                        UnityInitListenerForFan(activity)
                    )
                } else if (selectedAdType == "admob") {
                    // Same SDK set as the Audience Network branch, but Mobile Ads and the consent
                    // update come first.
                    MobileAds.initialize(activity.applicationContext) { }
                    GDPR.updateConsentStatus(activity)

                    AudienceNetworkAds.initialize(activity.applicationContext)
                    AppLovinSdk.getInstance(activity.applicationContext)
                        .setMediationProvider(AppLovinMediationProvider.MAX)
                    AppLovinSdk.getInstance(activity.applicationContext)
                        .initializeSdk { }

                    val sdkKey = AppLovinSdk.getInstance(activity.applicationContext).sdkKey
                    if (sdkKey != activity.getString(R.string.applovin_sdk_key)) {
                        Log.e(
                            activity.TAG,
                            "AppLovin ERROR : Please update your sdk key in the manifest file."
                        )
                    }

                    Log.d(activity.TAG, "AppLovin SDK Key : $sdkKey")
                    UnityAds.initialize(
                        activity.applicationContext,
                        activity.adsPref!!.unityGameId,
                        false,
                        UnityInitListenerForAdmob(activity)
                    )
                } else if (
                    selectedAdType == Constant.UNITY
                ) {
                    // The Unity branch starts only Unity and AppLovin; Mobile Ads, Audience
                    // Network and the consent update are not called.
                    UnityAds.initialize(
                        activity.applicationContext,
                        activity.adsPref!!.unityGameId,
                        false,
                        UnityInitListenerForUnity(activity)
                    )
                    AppLovinSdk.getInstance(activity.applicationContext)
                        .setMediationProvider(AppLovinMediationProvider.MAX)
                    AppLovinSdk.getInstance(activity.applicationContext)
                        .initializeSdk { }

                    val sdkKey = AppLovinSdk.getInstance(activity.applicationContext).sdkKey
                    if (sdkKey != activity.getString(R.string.applovin_sdk_key)) {
                        Log.e(
                            activity.TAG,
                            "AppLovin ERROR : Please update your sdk key in the manifest file."
                        )
                    }
                    Log.d(activity.TAG, "AppLovin SDK Key : $sdkKey")

                } else if (selectedAdType == Constant.APPLOVIN) {
                    // The AppLovin branch starts AppLovin and then Unity; Mobile Ads, Audience
                    // Network and the consent update are not called.
                    AppLovinSdk.getInstance(activity.applicationContext)
                        .setMediationProvider(AppLovinMediationProvider.MAX)
                    AppLovinSdk.getInstance(activity.applicationContext)
                        .initializeSdk { }
                    val sdkKey = AppLovinSdk.getInstance(activity.applicationContext).sdkKey
                    if (sdkKey != activity.getString(R.string.applovin_sdk_key)) {
                        Log.e(
                            activity.TAG,
                            "AppLovin ERROR : Please update your sdk key in the manifest file."
                        )
                    }
                    Log.d(activity.TAG, "AppLovin SDK Key : $sdkKey")

                    UnityAds.initialize(
                        activity.applicationContext,
                        activity.adsPref!!.unityGameId,
                        false,
                        UnityInitListenerForAppLovin(activity)
                    )
                } else if (
                    selectedAdType == Constant.STARTAPP
                ) {
                    // The StartApp branch records a consent entry stamped with the current time in
                    // milliseconds and its flag set to false, then disables automatic
                    // interstitials; no other SDK is started in this branch.
                    StartAppSDK.setUserConsent(
                        activity.applicationContext,
                        "pas",
                        System.currentTimeMillis(),
                        false
                    )
                    StartAppAd.disableAutoInterstitial()
                }


                if (activity.adsPref!!.adStatus == Constant.AD_STATUS_ON) {
                    // The app-open manager is created only when both the global status and the
                    // app-open switch are on. It is stored on the BasicApp, so it outlives this
                    // activity and uses the AppOpenManager.adUnitId set above.
                    if (activity.adsPref!!.adTypeAppOpen == Constant.AD_TYPE_ON) {
                        val app: BasicApp = activity.basicApp!!
                        app.appOpenManager = AppOpenManager(app)
                    }
                }
            }

            // Only the value 1 forces an update; any other value takes the delayed path. The
            // update path never calls goToMainActivity, so the user stays on this screen with the
            // dialog.
            if (IS_FORCE_APP_UPDATE == 1) {
                val alertDialogBuilder = AlertDialog.Builder(activity)
                // Not cancelable, so the back key and taps outside do not close it, and no code
                // here dismisses it.
                alertDialogBuilder.setCancelable(false)
                val dialogView: View = activity.layoutInflater
                    .inflate(R.layout.dialog_mtradeupdate, null)
                alertDialogBuilder.setView(dialogView)
                val updateDialog = alertDialogBuilder.create()
                val btnUpdate = dialogView.findViewById<TextView>(R.id.btn_update)
                // Each tap starts an ACTION_VIEW intent for APP_UPDATE_LINK while the dialog stays
                // up behind it. If no app can handle the URI, startActivity throws
                // ActivityNotFoundException.
                btnUpdate.setOnClickListener {

                    val i = Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse(APP_UPDATE_LINK)
                    )
                    activity.startActivity(i)
                }
                // A transparent window background lets the inflated dialog_mtradeupdate layout
                // define the visible shape; the null check covers a dialog without a window.
                if (updateDialog.window != null) {
                    updateDialog.window!!.setBackgroundDrawableResource(android.R.color.transparent)
                }
                updateDialog.show()
            } else {
                // Posts to the main looper so navigation happens postDelay milliseconds after the
                // data arrives; for example, a postDelay of 3000 gives a three-second pause. The
                // activity stays referenced until then.
                Handler(Looper.getMainLooper()).postDelayed({
                    activity.goToMainActivity()
                }, activity.postDelay.toLong())
            }
        }
    }

    /**
     * Logs and moves on without the remote settings. No SDK is started.
     */
    override fun onCancelled(error: DatabaseError) {
        Log.d(activity.TAG, "onCancelled: " + error.message)
        // Navigates at once, without postDelay; Config and adsPref keep whatever values they
        // already held, since nothing is written on this path.
        activity.goToMainActivity()
    }

    /**
     * Used by the AppLovin branch. Both callbacks only log, so a Unity failure never blocks
     * navigation or the other SDKs.
     */
    class UnityInitListenerForAppLovin(val activity: ActivityMTradeEntry) :
        IUnityAdsInitializationListener {
        /**
         * The game id is read from adsPref when the callback fires, and the !! throws if the
         * activity's adsPref is null by then.
         */
        override fun onInitializationComplete() {
            Log.d(activity.TAG, "Unity Ads Initialization Complete")
            val adsPref: AdsPref = activity.adsPref!!
            Log.d(activity.TAG, "Unity Ads Game ID : " + adsPref.unityGameId)
        }

        /**
         * error is the SDK's failure category and message its detail; both go only to the debug
         * log.
         */
        override fun onInitializationFailed(
            error: UnityAds.UnityAdsInitializationError,
            message: String
        ) {
            Log.d(
                activity.TAG,
                "Unity Ads Initialization Failed: [" + error + "] " + message
            )
        }
    }

    /**
     * Passed from the Audience Network branch. Its callbacks only log, so a failure leaves the
     * rest of the flow unchanged.
     */
    class UnityInitListenerForFan(val activity: ActivityMTradeEntry) :
        IUnityAdsInitializationListener {
        override fun onInitializationComplete() {
            Log.d(activity.TAG, "Unity Ads Initialization Complete")
            val adsPref: AdsPref = activity.adsPref!!
            Log.d(activity.TAG, "Unity Ads Game ID : " + adsPref.unityGameId)
        }

        override fun onInitializationFailed(
            error: UnityAds.UnityAdsInitializationError,
            message: String
        ) {
            Log.d(
                activity.TAG,
                "Unity Ads Initialization Failed: [" + error + "] " + message
            )
        }
    }

    /**
     * Passed from the admob branch. A failure is only logged, and Mobile Ads and the other SDKs
     * started there carry on.
     */
    class UnityInitListenerForAdmob(val activity: ActivityMTradeEntry) :
        IUnityAdsInitializationListener {
        override fun onInitializationComplete() {
            Log.d(activity.TAG, "Unity Ads Initialization Complete")
            val adsPref: AdsPref = activity.adsPref!!
            Log.d(activity.TAG, "Unity Ads Game ID : " + adsPref.unityGameId)
        }

        override fun onInitializationFailed(
            error: UnityAds.UnityAdsInitializationError,
            message: String
        ) {
            Log.d(
                activity.TAG,
                "Unity Ads Initialization Failed: [" + error + "] " + message
            )
        }
    }

    /**
     * Passed from the Unity branch, where Unity is the chosen network. A failure is still only
     * logged, and nothing here falls back to another SDK.
     */
    class UnityInitListenerForUnity(val activity: ActivityMTradeEntry) :
        IUnityAdsInitializationListener {
        override fun onInitializationComplete() {
            Log.d(activity.TAG, "Unity Ads Initialization Complete")
            val adsPref: AdsPref = activity.adsPref!!
            Log.d(activity.TAG, "Unity Ads Game ID : " + adsPref.unityGameId)
        }

        override fun onInitializationFailed(
            error: UnityAds.UnityAdsInitializationError,
            message: String
        ) {
            Log.d(
                activity.TAG,
                "Unity Ads Initialization Failed: [" + error + "] " + message
            )
        }
    }
}
