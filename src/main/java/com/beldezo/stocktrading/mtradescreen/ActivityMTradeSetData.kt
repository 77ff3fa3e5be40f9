/*
 * Shows three tabs and starts loading an interstitial on creation. Back asks AdNetwork to show it
 * and leaves closing the screen to whichever listener AdNetwork calls.
 */
package com.beldezo.stocktrading.mtradescreen

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.ads.init.FinishOnDismissListener
import app.ads.init.NotLoadedFinishListener
import app.ads.init.TabSelectedListener
import com.beldezo.stocktrading.adsLibrary.AdNetwork
import com.beldezo.stocktrading.adsLibrary.AdsPref
import com.beldezo.stocktrading.adsLibrary.Constant
import databinding.SetDataBinding

/**
 * The withdraw screen: three tabs, one view each. Back closes it after an interstitial, if one shows.
 */
class ActivityMTradeSetData : AppCompatActivity() {
    lateinit var binding: SetDataBinding
    /**
     * These flags start out matching the first tab, which TabLayout selects when it is added.
     */
    var isFirstTab = true
    var isSecondTab = false
    private lateinit var adNetwork: AdNetwork
    private lateinit var adsPref: AdsPref

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = SetDataBinding.inflate(layoutInflater)
        setContentView(binding.root)
        adsPref = AdsPref(this)
        adNetwork = AdNetwork(this)
        // The load starts early so an ad can be ready by the time back is pressed.
        adNetwork.dashboardLoadInterstitialAdNetwork(Constant.INTERSTITIAL_POST_LIST, FinishOnDismissListener(this))
        for (title in arrayOf("Bank", "PayPal", "Card")) binding.tabLayout.addTab(binding.tabLayout.newTab().setText(title))
        binding.tabLayout.addOnTabSelectedListener(TabSelectedListener(this))
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // super.onBackPressed is not called. With no ad shown, NotLoadedFinishListener is told at
        // once; otherwise FinishOnDismissListener is told after the ad closes. For example, with
        // an interval of 2, every second call for this placement, counted across screens, shows an
        // ad.
        adNetwork.showInterstitialAdNetwork(Constant.INTERSTITIAL_POST_LIST, adsPref.interstitialAdInterval, NotLoadedFinishListener(this))
    }
}
