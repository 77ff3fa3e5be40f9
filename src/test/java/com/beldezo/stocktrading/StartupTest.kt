/*
 * Robolectric tests of startup. The entry activity reads its settings from a database stub, stores
 * them in Config and AdsPref, and starts the ad SDKs the ad type calls for. After a delay it opens
 * the intro or, for a signed-in user, the stock list. start writes an edited copy of the settings
 * to a temporary file and points the firebase.database.file property at it, and clearSetting
 * removes the property after each test. Other tests cover forced update, unreadable settings, the
 * app-open ad and interstitial pacing.
 */
package com.beldezo.stocktrading

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import com.beldezo.stocktrading.adsLibrary.AdNetwork
import com.beldezo.stocktrading.adsLibrary.AdsDismissInterface
import com.beldezo.stocktrading.adsLibrary.AdsNotLoaded
import com.beldezo.stocktrading.adsLibrary.AdsPref
import com.beldezo.stocktrading.adsLibrary.Config
import com.beldezo.stocktrading.adsLibrary.Constant
import com.beldezo.stocktrading.mtradescreen.ActivityMTradeEntry
import com.beldezo.stocktrading.mtradescreen.ActivityMTradeIntroslider
import com.beldezo.stocktrading.mtradescreen.ActivityMTradeStockdata
import com.beldezo.stocktrading.mtradeutility.AppOpenManager
import com.beldezo.stocktrading.mtradeutility.BasicApp
import com.google.android.gms.ads.appopen.AppOpenAd
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.onesignal.OneSignal
import com.startapp.sdk.adsbase.StartAppAd
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog
import java.io.File
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class StartupTest {
    /**
     * Holds the edited settings files, which JUnit deletes after each test.
     */
    @get:Rule
    val tmp = TemporaryFolder()
    /**
     * Read on each use, because the application instance is made per test.
     */
    private val app get() = RuntimeEnvironment.getApplication() as BasicApp
    /**
     * An SDK counts as started when anything was logged under its tag.
     */
    private val sdks = listOf("MobileAds", "AudienceNetworkAds", "AppLovinSdk", "UnityAds", "StartAppSDK")

    @After
    fun clearSetting() {
        System.clearProperty("firebase.database.file")
    }

    /** Starts the launcher with the shipped settings, changed by [edit], and lets the database answer. */
    private fun start(edit: (JsonObject.() -> Unit)? = null): ActivityController<ActivityMTradeEntry> {
        if (edit != null) {
            // The path is relative to the working directory of the test run.
            val json = JsonParser.parseString(File("stubs/firebase-database.json").readText()).asJsonObject
            json.edit()
            val file = tmp.newFile()
            file.writeText(json.toString())
            System.setProperty("firebase.database.file", file.path)
        }
        val controller = Robolectric.buildActivity(ActivityMTradeEntry::class.java).setup()
        // Runs the posted work, including the database's answer, so the settings are applied
        // before the test reads them.
        shadowOf(Looper.getMainLooper()).idle()
        return controller
    }

    private fun startedSdks() = sdks.filter { ShadowLog.getLogsForTag(it).isNotEmpty() }

    private fun afterDelay(entry: Activity): Intent? {
        // Five seconds cover the entry screen's delay before it moves on; null means it started
        // nothing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        return shadowOf(entry).nextStartedActivity
    }

    @Test
    fun appStartsStoresTheSettingsAndOpensTheIntro() {
        // The application's onCreate runs before the test body, so its startup logs and flags are
        // already set.
        assertTrue(ShadowLog.getLogsForTag("SafeDK").any { it.msg.contains("appClassOnCreateBefore") })
        assertEquals("YOUR_ONESIGNAL_APP_ID", OneSignal.appId)
        assertFalse(StartAppAd.splashEnabled)

        val entry = start().get()
        // Config's statics hold the values from the shipped settings once the answer is handled.
        assertEquals("admob", Config.AD_TYPE)
        assertEquals("market://details?id=com.beldezo.stocktrading", Config.APP_UPDATE_LINK)
        assertEquals(2, Config.NATIVE_ADS_POSITION)
        assertEquals("ca-app-pub-0000000000000001/1000000002", Config.INTER_ID)
        assertEquals("a000000000000002", Config.APPLOVIN_INTER_ID)
        assertEquals(Config.OPEN_ID, AppOpenManager.adUnitId)
        // A fresh AdsPref must see the values the entry screen saved.
        val pref = AdsPref(app)
        assertEquals(Constant.AD_STATUS_ON, pref.adStatus)
        assertEquals(Constant.AD_TYPE_ON, pref.adTypeAppOpen)
        assertEquals("admob", pref.adType)
        assertEquals("3000001", pref.unityGameId)
        assertEquals(Config.INTER_ID, pref.admobInterstitialId)
        assertEquals(3, pref.interstitialAdInterval)
        assertEquals(2, pref.dashboardInterstitialAdsInterval)
        // With the admob type, four SDKs start, but not StartAppSDK.
        assertEquals(listOf("MobileAds", "AudienceNetworkAds", "AppLovinSdk", "UnityAds"), startedSdks())
        assertTrue(ShadowLog.getLogsForTag(entry.TAG).none { it.msg.contains("AppLovin ERROR") })
        // App-open is on, so the application holds a manager.
        assertNotNull(app.appOpenManager)
        assertFalse(entry.isFinishing)

        assertEquals(ActivityMTradeIntroslider::class.java.name, afterDelay(entry)!!.component!!.className)
        // The entry screen finishes once it has moved on.
        assertTrue(entry.isFinishing)
    }

    @Test
    fun aSignedInUserGoesToTheStockList() {
        // isLogin is the flag a successful sign-in writes; with it set, the delay leads to the
        // stock list.
        app.getSharedPreferences("MyPrefs", 0).edit().putBoolean("isLogin", true).commit()
        val entry = start().get()
        assertEquals(ActivityMTradeStockdata::class.java.name, afterDelay(entry)!!.component!!.className)
        assertTrue(entry.isFinishing)
    }

    @Test
    fun eachAdTypeStartsItsSdks() {
        val expected = mapOf(
            Constant.FAN to listOf("MobileAds", "AudienceNetworkAds", "AppLovinSdk", "UnityAds"),
            Constant.UNITY to listOf("AppLovinSdk", "UnityAds"),
            Constant.APPLOVIN to listOf("AppLovinSdk", "UnityAds"),
            Constant.STARTAPP to listOf("StartAppSDK"),
        )
        // Set to true first, so the final check shows that a start turned it off.
        StartAppAd.autoInterstitialEnabled = true
        for ((type, started) in expected) {
            // Clears earlier logs so each ad type is judged only by its own start.
            ShadowLog.reset()
            start { addProperty("adType", type) }
            assertEquals(type, started, startedSdks())
        }
        assertFalse(StartAppAd.autoInterstitialEnabled)
    }

    @Test
    fun adsOffStartNoSdkAndAppOpenOffMakesNoManager() {
        // With adSTATUS off, no SDK starts and no app-open manager is made, yet navigation still
        // goes on.
        val entry = start { addProperty("adSTATUS", "off") }.get()
        assertEquals(emptyList<String>(), startedSdks())
        assertNull(app.appOpenManager)
        assertEquals(ActivityMTradeIntroslider::class.java.name, afterDelay(entry)!!.component!!.className)

        // Switching off only the app-open setting inside AdTypeSetting still starts SDKs but makes
        // no manager.
        start { getAsJsonObject("AdTypeSetting").addProperty("adTypeAppOpen", "off") }
        assertTrue(startedSdks().isNotEmpty())
        assertNull(app.appOpenManager)
    }

    @Test
    fun forcedUpdateShowsTheUpdateDialogAndGoesNowhere() {
        // isForceUpdate 1 shows an update dialog that cannot be cancelled, and its button opens
        // the update link.
        val entry = start { addProperty("isForceUpdate", 1) }.get()
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        assertFalse(shadowOf(dialog).isCancelable)
        dialog.findViewById<View>(R.id.btn_update).performClick()
        val open = shadowOf(entry).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, open.action)
        assertEquals(Config.APP_UPDATE_LINK, open.dataString)
        // The delay passes without any navigation, and the screen stays open behind the dialog.
        assertNull(afterDelay(entry))
        assertFalse(entry.isFinishing)
        assertTrue(dialog.isShowing)
    }

    @Test
    fun unreadableSettingsAreLoggedAndTheAppGoesOn() {
        // A property pointing at a missing file makes the read fail: onCancelled is logged, no SDK
        // starts, and navigation still goes to the intro.
        System.setProperty("firebase.database.file", File(tmp.root, "missing.json").path)
        val entry = start().get()
        assertTrue(ShadowLog.getLogsForTag(entry.TAG).any { it.msg.startsWith("onCancelled: ") })
        assertEquals(emptyList<String>(), startedSdks())
        assertEquals(ActivityMTradeIntroslider::class.java.name, afterDelay(entry)!!.component!!.className)
        assertTrue(entry.isFinishing)
    }

    @Test
    fun appOpenAdLoadsOnForegroundAndTheCallbackTracksIt() {
        val controller = start()
        val manager = app.appOpenManager!!
        assertNotNull(manager.loadCallback)
        assertNull(manager.appOpenAd)

        var shown = 0
        // A fake ad that counts its shows and reports show and dismiss through its callback.
        val ad = object : AppOpenAd() {
            override fun show(activity: Activity) {
                shown++
                callback.onAdShowedFullScreenContent()
            }

            fun dismiss() = callback.onAdDismissedFullScreenContent()
        }
        manager.appOpenAd = ad
        // A load time of now keeps the stored ad fresh enough to show.
        manager.loadTime = System.currentTimeMillis()
        AppOpenManager.isShowingAd = false
        // Stopping and starting again is a return to the foreground, which shows the stored ad
        // once.
        controller.pause().stop()
        controller.start()
        assertEquals(1, shown)
        assertTrue(AppOpenManager.isShowingAd)
        val firstLoad = manager.loadCallback

        // Dismissal clears the flag and the ad and starts a new load, so loadCallback is replaced.
        ad.dismiss()
        assertFalse(AppOpenManager.isShowingAd)
        assertNull(manager.appOpenAd)
        assertNotSame(firstLoad, manager.loadCallback)
    }

    @Test
    fun interstitialShowsOnlyWhenOnDueAndLoaded() {
        val entry = start().get()
        val network = AdNetwork(entry)
        var dismissed = 0
        // Registers the dismiss listener for the post list placement, and idle lets its load
        // attempt run.
        network.dashboardLoadInterstitialAdNetwork(Constant.INTERSTITIAL_POST_LIST, object : AdsDismissInterface {
            override fun adsDismiss() {
                dismissed++
            }
        })
        shadowOf(Looper.getMainLooper()).idle()
        var notLoaded = 0
        val onNotLoaded = object : AdsNotLoaded {
            override fun adsNotLoaded() {
                notLoaded++
            }
        }
        // With no ad loaded, the not-loaded listener runs instead.
        network.showInterstitialAdNetwork(Constant.INTERSTITIAL_POST_LIST, 1, onNotLoaded)
        assertEquals("none loaded", 1, notLoaded)

        var shown = 0
        val ad = object : InterstitialAd() {
            override fun show(activity: Activity) {
                shown++
            }

            fun dismiss() = callback.onAdDismissedFullScreenContent()
        }
        network.interstitialAd = ad
        // Int.MAX_VALUE is not due, so not-loaded runs again; 1 is due, and the stored ad shows
        // without calling it.
        network.showInterstitialAdNetwork(Constant.INTERSTITIAL_POST_LIST, Int.MAX_VALUE, onNotLoaded)
        assertEquals("not due", 2, notLoaded)
        network.showInterstitialAdNetwork(Constant.INTERSTITIAL_POST_LIST, 1, onNotLoaded)
        assertEquals(1, shown)
        assertEquals(2, notLoaded)
        assertEquals(0, dismissed)
        // Dismissing the shown ad calls the listener registered above.
        ad.dismiss()
        assertEquals(1, dismissed)

        // With ads off, even a stored ad is not shown, and not-loaded runs a third time.
        val off = AdNetwork(start { addProperty("adSTATUS", "off") }.get())
        off.interstitialAd = ad
        off.showInterstitialAdNetwork(Constant.INTERSTITIAL_POST_LIST, 1, onNotLoaded)
        assertEquals("ads off", 3, notLoaded)
        assertEquals(1, shown)
    }
}
