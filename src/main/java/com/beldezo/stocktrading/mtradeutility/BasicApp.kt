/*
 * Application subclass that runs instrumentation hooks and then turns off the StartApp splash and
 * initializes OneSignal when the process starts. It also installs multidex support as soon as the
 * base context is attached.
 */
package com.beldezo.stocktrading.mtradeutility

import android.app.Application
import android.content.Context

import androidx.multidex.MultiDex

import com.onesignal.OneSignal
import com.safedk.android.internal.DexBridge
import com.safedk.android.utils.Logger
import com.startapp.sdk.adsbase.StartAppAd

class BasicApp : Application() {

    var appOpenManager: AppOpenManager? = null

    override fun onCreate() {
        // SafeDK instrumentation hooks
        Logger.d("SafeDK|SafeDK: App> Lcom/beldezo/stocktrading/mtradeutility/BasicApp;->onCreate()V")
        DexBridge.appClassOnCreateBefore(this)
        super.onCreate()
        StartAppAd.disableSplash()
        OneSignal.initWithContext(this)
        OneSignal.setAppId("YOUR_ONESIGNAL_APP_ID")

    }
    /**
     * attachBaseContext runs before onCreate, so installing MultiDex here makes classes in
     * secondary dex files loadable before onCreate calls into the SDKs.
     */
    public override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        MultiDex.install(this)
        android.support.multidex.MultiDex.install(this);

    }
    interface OnCompleteCallback {
        fun onComplete()
    }
}
