/*
 * Checks the stock list and the step from it into the main screen. Clicking a row hands the
 * stock's percentage, title, image and graph price to the main screen as intent extras. The main
 * screen passes them on as arguments to the trade page, which is the page it opens on. The last
 * test checks that the pager and the bottom navigation stay in step whichever of the two is
 * changed.
 */
package com.beldezo.stocktrading.mtradescreen

import android.app.AlertDialog
import android.content.DialogInterface
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.adapter.MainPagerAdapter
import com.beldezo.stocktrading.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class StockListMainTest {
    private fun openStockList() = Robolectric.buildActivity(ActivityMTradeStockdata::class.java).setup().get()

    @Test
    fun tappingAStockOpensTheMainScreenWithItsValues() {
        val list = openStockList()
        val rows = list.findViewById<RecyclerView>(R.id.rv_stock)
        // Four stocks are listed, and row 1 holds Tesla.
        assertEquals(4, rows.childCount)
        val row = rows.getChildAt(1)
        assertEquals("Tesla", row.findViewById<TextView>(R.id.txt_stocktitle).text)
        assertEquals("-0.85%", row.findViewById<TextView>(R.id.txt_stockpercentage).text)
        row.performClick()
        val next = shadowOf(list).nextStartedActivity
        assertEquals(ActivityMTradeMain::class.java.name, next.component!!.className)
        // The intent extras carry the row's values under these keys.
        assertEquals("-0.85%", next.getStringExtra("stock"))
        assertEquals("Tesla", next.getStringExtra("Title"))
        assertEquals(R.drawable.stock_two, next.getIntExtra("Img", 0))
        assertEquals("980.25", next.getStringExtra("graphprice"))
    }

    @Test
    fun infoDialogClosesAndBackAsksBeforeLeaving() {
        val list = openStockList()
        list.findViewById<View>(R.id.txt_info).performClick()
        assertTrue(list.dialogInfo.isShowing)
        // The info dialog's retry button only closes the dialog.
        list.dialogInfo.findViewById<View>(R.id.btn_retry).performClick()
        assertFalse(list.dialogInfo.isShowing)
        list.onBackPressed()
        // Back first asks through the exit dialog and leaves the list open.
        assertTrue(list.exitDialog.isShowing)
        assertFalse(list.isFinishing)
        (list.exitDialog as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Confirming closes the dialog and finishes the list.
        assertFalse(list.exitDialog.isShowing)
        assertTrue(list.isFinishing)
    }

    @Test
    fun mainScreenOpensOnTheTradePageWithTheNavigationInStep() {
        val list = openStockList()
        list.findViewById<RecyclerView>(R.id.rv_stock).getChildAt(0).performClick()
        val main = Robolectric.buildActivity(ActivityMTradeMain::class.java, shadowOf(list).nextStartedActivity).setup().get()
        // The main screen opens on page 1, the trade page, with its navigation item selected.
        assertEquals(1, main.viewPager.currentItem)
        assertEquals(R.id.navigation_trade, main.bottomNavigation.selectedItemId)
        // The trade page receives the first row's values as fragment arguments, under the same
        // keys as the intent.
        val args = (main.viewPager.adapter as MainPagerAdapter).getItem(1).arguments!!
        assertEquals("+1.24%", args.getString("stock"))
        assertEquals("Apple", args.getString("Title"))
        assertEquals(R.drawable.stock_one, args.getInt("Img"))
        assertEquals("1020.50", args.getString("graphprice"))
        // The shown page's label is told apart by colour.
        fun colours() = (0..2).map { (main.bottomNavigation.getChildAt(it) as TextView).currentTextColor }
        // Clicking a navigation label moves the pager.
        main.bottomNavigation.getChildAt(2).performClick()
        assertEquals(2, main.viewPager.currentItem)
        assertTrue(colours()[2] != colours()[1] && colours()[0] == colours()[1])
        // Setting the pager directly must move both the navigation selection and the highlight.
        main.viewPager.currentItem = 0
        assertEquals(R.id.navigation_transition, main.bottomNavigation.selectedItemId)
        assertTrue(colours()[0] != colours()[1] && colours()[2] == colours()[1])
    }
}
