/*
 * Keeps the bottom navigation in step with the ViewPager by selecting the matching menu item
 * whenever a page is selected.
 */
package app.ads.init

import androidx.viewpager.widget.ViewPager
import com.beldezo.stocktrading.R
import com.beldezo.stocktrading.mtradescreen.ActivityMTradeMain

class MainPageListener(private val activity: ActivityMTradeMain) :
    ViewPager.OnPageChangeListener {
    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
    }

    override fun onPageScrollStateChanged(state: Int) {}

    override fun onPageSelected(position: Int) {
        // Page 0 maps to navigation_transition, 1 to navigation_trade and 2 to navigation_user;
        // any other index leaves the selection unchanged.
        when(position) {
            0 -> activity.bottomNavigation.selectedItemId = R.id.navigation_transition
            1 -> activity.bottomNavigation.selectedItemId = R.id.navigation_trade
            2 -> activity.bottomNavigation.selectedItemId = R.id.navigation_user
        }
    }
}
