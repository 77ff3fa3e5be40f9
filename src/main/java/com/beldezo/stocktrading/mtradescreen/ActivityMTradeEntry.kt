/*
 * Runs at launch and asks Firebase once for the whole database root through
 * RemoteAdsConfigInitializer. It moves on through goToMainActivity and onAppComplete.
 */
package com.beldezo.stocktrading.mtradescreen

import android.content.Intent
import android.os.Bundle
import app.ads.init.EntryFinishedCallback
import app.ads.init.LoadingActivity
import app.ads.init.RemoteAdsConfigInitializer
import com.beldezo.stocktrading.R
import com.beldezo.stocktrading.mtradeutility.BasicApp
import com.google.firebase.database.FirebaseDatabase

/** The launcher: reads the remote ad settings, then opens the stock list or the intro. */
class ActivityMTradeEntry : LoadingActivity() {
    val TAG = "ActivityMTradeEntry"
    var basicApp: BasicApp? = null
    val postDelay = 3000

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_mtrade_entry)
        basicApp = application as BasicApp
        // addListenerForSingleValueEvent delivers one snapshot and then detaches the listener.
        FirebaseDatabase.getInstance().reference.addListenerForSingleValueEvent(RemoteAdsConfigInitializer(this))
    }

    fun goToMainActivity() {
        EntryFinishedCallback(this).onComplete()
    }

    companion object {
        fun onAppComplete(entry: ActivityMTradeEntry) {
            // The "isLogin" flag decides the next screen. A missing flag reads as false, so a
            // fresh install goes to the intro.
            val next = if (entry.sharedPreferences.getBoolean("isLogin", false)) {
                ActivityMTradeStockdata::class.java
            } else {
                ActivityMTradeIntroslider::class.java
            }
            entry.startActivity(Intent(entry, next))
            // Finishing takes the launcher off the back stack, so back does not return to it.
            entry.finish()
        }
    }
}
