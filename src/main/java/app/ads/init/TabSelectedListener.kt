/*
 * Tab listener for ActivityMTradeSetData that shows exactly one of three tab views and records the
 * choice in two boolean flags.
 */
package app.ads.init

import android.view.View
import com.google.android.material.tabs.TabLayout
import com.beldezo.stocktrading.mtradescreen.ActivityMTradeSetData

class TabSelectedListener(private val activity: ActivityMTradeSetData) : TabLayout.OnTabSelectedListener {
    override fun onTabSelected(tab: TabLayout.Tab?) {
        // A null tab is ignored, and so is any position above 2.
        if (tab == null) return
        when (tab.position) {
            0 -> {
                activity.binding.firstTabView.visibility = View.VISIBLE
                activity.binding.secondTabView.visibility = View.GONE
                activity.binding.thirdTabView.visibility = View.GONE
                // The two flags encode the three tabs: true/false means the first tab, false/true
                // the second, and false/false the third.
                activity.isFirstTab = true
                activity.isSecondTab = false
            }

            1 -> {
                activity.binding.firstTabView.visibility = View.GONE
                activity.binding.thirdTabView.visibility = View.GONE
                activity.binding.secondTabView.visibility = View.VISIBLE
                activity.isFirstTab = false
                activity.isSecondTab = true
            }

            2 -> {
                activity.binding.firstTabView.visibility = View.GONE
                activity.binding.secondTabView.visibility = View.GONE
                activity.binding.thirdTabView.visibility = View.VISIBLE
                activity.isFirstTab = false
                activity.isSecondTab = false
            }
        }

    }

    /**
     * Unselecting or reselecting a tab changes nothing, because onTabSelected already resets all
     * three views and both flags.
     */
    override fun onTabUnselected(tab: TabLayout.Tab?) {

    }

    override fun onTabReselected(tab: TabLayout.Tab?) {

    }
}
