/*
 * Lists a fixed set of stocks, preloads an interstitial and wires an information dialog and an
 * exit dialog. Row taps go to StockDataCallback, and StockDismissListener is the listener
 * AdNetwork tells when an ad closes. Back opens the exit dialog instead of leaving.
 */
package com.beldezo.stocktrading.mtradescreen

import android.app.AlertDialog
import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapter.MainDataAdapter
import app.ads.init.LoadingActivity
import app.ads.init.StockDataCallback
import app.ads.init.StockDismissListener
import app.trade.Timeframe30ClickListener
import app.trade.TimeframeClickListener
import com.beldezo.stocktrading.R
import com.beldezo.stocktrading.adsLibrary.AdNetwork
import com.beldezo.stocktrading.adsLibrary.Constant
import com.beldezo.stocktrading.mtradeDataInfo.MTradeMainData

/**
 * The stock list: a tap opens the main screen for that stock (after an interstitial, if one shows).
 */
class ActivityMTradeStockdata : LoadingActivity() {
    lateinit var selectedMTradeMainData: MTradeMainData
    /**
     * The field is nullable only by declaration, since onCreate sets it first thing.
     */
    var adNetwork: AdNetwork? = null
    lateinit var dialogInfo: Dialog
    lateinit var exitDialog: Dialog

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_mtrade_stockdata)
        adNetwork = AdNetwork(this)
        adNetwork!!.dashboardLoadInterstitialAdNetwork(Constant.INTERSTITIAL_POST_LIST, StockDismissListener(this))
        // Fixed data: each entry holds a name, a drawable and two display strings.
        val stocks = arrayListOf(
            MTradeMainData("Apple", R.drawable.stock_one, "+1.24%", "1020.50"),
            MTradeMainData("Tesla", R.drawable.stock_two, "-0.85%", "980.25"),
            MTradeMainData("Amazon", R.drawable.stock_three, "+0.57%", "1150.00"),
            MTradeMainData("Google", R.drawable.stock_four, "+2.10%", "1240.75")
        )
        val recyclerView = findViewById<RecyclerView>(R.id.rv_stock)
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.adapter = MainDataAdapter(this, stocks, StockDataCallback(this))

        // The view is inflated without a parent because setView hands it to the dialog.
        val info = layoutInflater.inflate(R.layout.dialog_mtradeinformation, null)
        info.findViewById<TextView>(R.id.txt_info).text = "Pick a stock to open its live chart. Choose 15 sec, 30 sec or 1 min and predict whether the price goes up or down: a correct call adds $0.50 to your balance, a wrong one takes $0.50 away."
        info.findViewById<View>(R.id.btn_retry).setOnClickListener(TimeframeClickListener(this, 1))
        dialogInfo = AlertDialog.Builder(this).setView(info).create()
        // Each tap shows the same dialog instance.
        findViewById<View>(R.id.txt_info).setOnClickListener { dialogInfo.show() }

        val exit = AlertDialog.Builder(this).setMessage("Do you want to exit?").setPositiveButton("Exit", null).create()
        // getButton returns null until the dialog is created, so this call builds its views before
        // the listener is attached.
        exit.create()
        // Setting the button's own listener replaces the dialog's click handling, so the press no
        // longer dismisses the dialog by itself.
        exit.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(Timeframe30ClickListener(this, 1))
        exitDialog = exit
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // Back never leaves directly; leaving goes through the exit dialog's button.
        exitDialog.show()
    }
}
