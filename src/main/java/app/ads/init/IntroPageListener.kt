/*
 * Page-change callback for the intro ViewPager2 that shows lastPageView only while the third page
 * (index 2) is selected; the other pages hide it, and scroll events are ignored.
 */
package app.ads.init

import android.view.View
import androidx.viewpager2.widget.ViewPager2
import com.beldezo.stocktrading.mtradescreen.ActivityMTradeIntroslider

class IntroPageListener(private val activity: ActivityMTradeIntroslider) : ViewPager2.OnPageChangeCallback() {
    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

    override fun onPageSelected(position: Int) {
        if (position == 2) activity.binding.lastPageView.visibility = View.VISIBLE else activity.binding.lastPageView.visibility = View.GONE
    }

    override fun onPageScrollStateChanged(state: Int) {}
}
