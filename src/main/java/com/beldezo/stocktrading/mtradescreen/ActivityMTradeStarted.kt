/*
 * Offers two ways in: a guest button handled by MultiClickListener and a sign-in button that opens
 * the login screen.
 */
package com.beldezo.stocktrading.mtradescreen

import android.content.Intent
import android.os.Bundle
import android.view.View
import app.ads.init.LoadingActivity
import app.trade.MultiClickListener
import com.beldezo.stocktrading.R

class ActivityMTradeStarted : LoadingActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_mtrade_started)
        findViewById<View>(R.id.btn_guest).setOnClickListener(MultiClickListener(this, 1))
        // This screen is not finished first, so back from the login returns here.
        findViewById<View>(R.id.btn_signin).setOnClickListener {
            startActivity(Intent(this, ActivityMtradeApplogin::class.java))
        }
    }
}
