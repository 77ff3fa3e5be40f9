/*
 * Drives the main trading screen from the stock list into its deals page and its profile page,
 * then checks what each page shows and where its buttons lead. Trades come from rows inserted
 * straight into the stock database. The profile reads the name, mail, balance and prediction
 * counts from the MyPrefs shared preferences, so each test seeds those before opening the page.
 * openPage walks the same path a user does, from list row to main screen to bottom tab, and
 * asserts that the pager followed the tab. Started activities are read back from Robolectric's
 * record, not launched.
 */
package com.beldezo.stocktrading.mtradescreen

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.adapter.MainPagerAdapter
import app.trade.UserProfileFragment
import com.beldezo.stocktrading.R
import database.StockDbHelper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class DealsProfileTest {
    private val context: Context get() = RuntimeEnvironment.getApplication()
    /**
     * This is the same preferences file the screens read and write. Robolectric gives each test a
     * fresh one, so earlier tests leave nothing behind.
     */
    private val prefs get() = context.getSharedPreferences("MyPrefs", Context.MODE_PRIVATE)

    /** Stock list, first stock, then the bottom navigation item of the page. */
    private fun openPage(item: Int): ActivityMTradeMain {
        val list = Robolectric.buildActivity(ActivityMTradeStockdata::class.java).setup().get()
        // Clicking the first row only records the intent. The main screen is then built from that
        // intent, so it receives the row's extras.
        list.findViewById<RecyclerView>(R.id.rv_stock).getChildAt(0).performClick()
        val main = Robolectric.buildActivity(ActivityMTradeMain::class.java, shadowOf(list).nextStartedActivity).setup().get()
        // Bottom navigation children 0, 1 and 2 are the deals, trade and profile pages, and the
        // pager's indexes follow the same order.
        main.bottomNavigation.getChildAt(item).performClick()
        assertEquals(item, main.viewPager.currentItem)
        return main
    }

    /**
     * Inserts one finished trade. The amount is the only value these tests vary; the other
     * arguments stay the same on every call.
     */
    private fun settle(amount: String) = StockDbHelper(context).insertStock(
        "+1.24%", "Apple", "15 Sec", "1020.50", "12:00:00", amount, "12:00:00", "1021.00", "", R.drawable.ic_huparrow, "12:00:15", R.drawable.stock_one)

    private fun pull(view: View) {
        // All three events share one timestamp. The drag goes downward from y 10 to 400 on one x,
        // which is enough travel for the swipe layout to start a refresh.
        val t = SystemClock.uptimeMillis()
        for ((action, y) in listOf(MotionEvent.ACTION_DOWN to 10f, MotionEvent.ACTION_MOVE to 400f, MotionEvent.ACTION_UP to 400f))
            view.dispatchTouchEvent(MotionEvent.obtain(t, t, action, 10f, y, 0))
    }

    @Test
    fun dealsShowTheEmptyViewThenTheTradesNewestFirstAfterAPull() {
        val main = openPage(0)
        val empty = main.findViewById<View>(R.id.empty_view)
        val rows = main.findViewById<RecyclerView>(R.id.recyclerview)
        // With no stored trades, the empty view is shown in place of the list.
        assertEquals(View.VISIBLE, empty.visibility)
        assertEquals(View.GONE, rows.visibility)
        // The loss is inserted before the gain, so a newest-first list puts the gain at row 0.
        settle("-0.50")
        settle("0.50")
        val swipe = main.findViewById<SwipeRefreshLayout>(R.id.swpierefresh)
        pull(swipe)
        // The refresh reloads synchronously, so the spinner is already off when the pull returns.
        assertFalse(swipe.isRefreshing)
        assertEquals(View.GONE, empty.visibility)
        assertEquals(2, rows.childCount)
        val gain = rows.getChildAt(0).findViewById<TextView>(R.id.txt_namt)
        val loss = rows.getChildAt(1).findViewById<TextView>(R.id.txt_namt)
        // Amounts get a trailing dollar sign. Positive amounts are green and negative ones red.
        assertEquals("0.50$", gain.text.toString())
        assertEquals(Color.parseColor("#21C78F"), gain.currentTextColor)
        assertEquals("-0.50$", loss.text.toString())
        assertEquals(Color.parseColor("#F35A4F"), loss.currentTextColor)
    }

    @Test
    fun profileShowsTheStoredNameMailBalanceAndCounts() {
        // Ten predictions with seven correct; the page must work out the three incorrect ones
        // itself.
        prefs.edit().putString("person_name", "User4821").putString("person_mail", "user4821@gmail.com")
            .putFloat("person_balance", 12.5f).putInt("allPrediction", 10).putInt("correctPrediction", 7).commit()
        val main = openPage(2)
        val name = main.findViewById<TextView>(R.id.txt_name)
        // A stored name makes the name line visible. The logout test shows it hidden when no name
        // is stored.
        assertEquals(View.VISIBLE, name.visibility)
        assertEquals("User4821", name.text.toString())
        assertEquals("user4821@gmail.com", main.findViewById<TextView>(R.id.txt_email).text.toString())
        // The float balance is shown with two decimals, so 12.5 reads 12.50$.
        assertEquals("12.50$", main.findViewById<TextView>(R.id.txt_balnce).text.toString())
        assertEquals("7", main.findViewById<TextView>(R.id.txt_correctpre).text.toString())
        assertEquals("3", main.findViewById<TextView>(R.id.txt_incorrecrpre).text.toString())
    }

    @Test
    fun resetHistoryAsksFirstAndYesDeletesEveryTrade() {
        settle("0.50")
        val main = openPage(2)
        // Relies on getItem(2) returning the fragment instance the pager shows, because that
        // instance's dialog field is read below.
        val profile = (main.viewPager.adapter as MainPagerAdapter).getItem(2) as UserProfileFragment
        main.findViewById<View>(R.id.ll_Reset).performClick()
        assertTrue(profile.dialogInfo!!.isShowing)
        // Answering no closes the dialog and leaves the one stored trade in place.
        profile.dialogInfo!!.findViewById<View>(R.id.txt_no).performClick()
        assertFalse(profile.dialogInfo!!.isShowing)
        assertEquals(1, StockDbHelper(context).loadStocks().size)
        // A second click opens the dialog again, and this time it is answered yes.
        main.findViewById<View>(R.id.ll_Reset).performClick()
        profile.dialogInfo!!.findViewById<View>(R.id.txt_yes).performClick()
        assertFalse(profile.dialogInfo!!.isShowing)
        assertTrue(StockDbHelper(context).loadStocks().isEmpty())
    }

    @Test
    fun withdrawOpensThreeTabsAndBackClosesIt() {
        val main = openPage(2)
        main.findViewById<View>(R.id.btn_withdraw).performClick()
        val next = shadowOf(main).nextStartedActivity
        // Only the target class is checked here; the activity is then built from that same intent.
        assertEquals(ActivityMTradeSetData::class.java.name, next.component!!.className)
        val withdraw = Robolectric.buildActivity(ActivityMTradeSetData::class.java, next).setup().get()
        val b = withdraw.binding
        // Visibility of the three tab bodies in order, so a single true marks the open tab.
        fun shown() = listOf(b.firstTabView, b.secondTabView, b.thirdTabView).map { it.visibility == View.VISIBLE }
        fun colours() = (0..2).map { (b.tabLayout.getChildAt(it) as TextView).currentTextColor }
        assertEquals(listOf(true, false, false), shown())
        b.tabLayout.getChildAt(1).performClick()
        assertEquals(listOf(false, true, false), shown())
        assertTrue(colours()[1] != colours()[0] && colours()[0] == colours()[2]) // the selected tab stands out
        // The second tab sets isSecondTab and clears isFirstTab.
        assertTrue(!withdraw.isFirstTab && withdraw.isSecondTab)
        b.tabLayout.getChildAt(2).performClick()
        assertEquals(listOf(false, false, true), shown())
        // The third tab is the state in which both flags are false.
        assertTrue(!withdraw.isFirstTab && !withdraw.isSecondTab)
        withdraw.onBackPressed()
        // Back finishes the activity directly, with no confirmation.
        assertTrue(withdraw.isFinishing)
    }

    @Test
    fun privacySupportAndLogoutFromTheProfile() {
        // A mail is stored without a name, which hides the name line.
        prefs.edit().putString("person_mail", "demo@stocktrading.test").putBoolean("isLogin", true).commit()
        val main = openPage(2)
        assertEquals(View.GONE, main.findViewById<View>(R.id.txt_name).visibility)
        main.findViewById<View>(R.id.ll_privacypoli).performClick()
        val privacy = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, privacy.action)
        // The privacy row opens the link string from resources in a viewer.
        assertEquals(main.getString(R.string.privacy_policy_link), privacy.dataString)
        main.findViewById<View>(R.id.ll_custsupport).performClick()
        val support = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_SENDTO, support.action)
        // Support starts a mail to the address from resources through a mailto URI.
        assertEquals("mailto:" + main.getString(R.string.support_mail), support.dataString)
        main.findViewById<View>(R.id.ll_logout).performClick()
        assertFalse(prefs.getBoolean("isLogin", false))
        // Logout clears both the login flag and the stored mail.
        assertNull(prefs.getString("person_mail", null))
        val start = shadowOf(main).nextStartedActivity
        assertEquals(ActivityMTradeStarted::class.java.name, start.component!!.className)
        val newRoot = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        // Masking keeps only the two task flags, so the check passes when both are set, whatever
        // other flags the intent carries.
        assertEquals(newRoot, start.flags and newRoot)
    }
}
