package com.beldezo.stocktrading.mtradenetworkreceiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.callback.LoadingStateCallback
import com.beldezo.stocktrading.adsLibrary.Tools

/**
 * Receives connectivity changes and tells the callback whether the network is up.
 */
class OpTradeAppInternetReceiver(private val callback: LoadingStateCallback) : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        callback.onToggleLoading(Tools.isConnect(context))
    }
}
