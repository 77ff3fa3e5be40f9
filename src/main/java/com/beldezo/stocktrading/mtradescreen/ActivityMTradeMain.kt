/*
 * Hosts the three main pages in a ViewPager and maps the bottom navigation items onto page indices
 * 0 to 2. The pager opens on the middle page, the trade page, which gets this activity's intent
 * extras as its arguments.
 */
package com.beldezo.stocktrading.mtradescreen

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import app.adapter.MainPagerAdapter
import app.ads.init.MainPageListener
import app.trade.MTradeDealsFragment
import app.trade.TradeFragment
import app.trade.UserProfileFragment
import com.beldezo.stocktrading.R
import com.google.android.material.bottomnavigation.BottomNavigationView

/**
 * The deals, trade and profile pages, with the bottom navigation kept in step with the pager.
 */
class ActivityMTradeMain : AppCompatActivity() {
    lateinit var bottomNavigation: BottomNavigationView
    lateinit var viewPager: ViewPager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_mtrade_main)
        bottomNavigation = findViewById(R.id.bottom_navigation)
        viewPager = findViewById(R.id.view_pager)
        bottomNavigation.inflateMenu(R.menu.menu_bottom_navigation)
        // The stock list sends exactly the four values the trade page reads: stock, Title, Img, graphprice.
        val trade = TradeFragment()
        // With no extras on the intent, the trade fragment's arguments stay null.
        trade.arguments = intent.extras
        // The list order fixes the indices used below: deals 0, trade 1, profile 2.
        viewPager.adapter = MainPagerAdapter(supportFragmentManager, arrayListOf<Fragment>(MTradeDealsFragment(), trade, UserProfileFragment()))
        viewPager.addOnPageChangeListener(MainPageListener(this))
        bottomNavigation.setOnItemSelectedListener { item ->
            viewPager.currentItem = when (item.itemId) {
                R.id.navigation_transition -> 0
                // Any other item goes to the trade page, and returning true marks the tapped item
                // as selected.
                R.id.navigation_user -> 2
                else -> 1
            }
            true
        }
        // Without this line the pager would show page 0, the deals page.
        viewPager.currentItem = 1
    }
}
