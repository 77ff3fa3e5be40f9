/*
 * Robolectric tests of the trade page reached from the stock list: chart seeding and growth, the
 * timeframe buttons, a prediction's countdown and settlement, the settle rule, the info dialog,
 * network loss, restarting the price walk and teardown. Each test opens the page through
 * openTradePage, which stores the main screen's controller in main for click and for lifecycle
 * calls. Time moves only through the main looper, so every delay is driven by idle.
 */
package app.trade

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.Looper.getMainLooper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.adapter.MainPagerAdapter
import com.beldezo.stocktrading.R
import com.beldezo.stocktrading.mtradescreen.ActivityMTradeMain
import com.beldezo.stocktrading.mtradescreen.ActivityMTradeStockdata
import database.StockDbHelper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowNetworkInfo
import org.robolectric.shadows.util.DataSource
import java.time.Duration
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class TradeScreenTest {
    private val context: Context = RuntimeEnvironment.getApplication()
    /**
     * This is the preferences file the app reads and writes, so balance, prediction counters and
     * results can be seeded and checked here.
     */
    private val prefs = context.getSharedPreferences("MyPrefs", Context.MODE_PRIVATE)
    private lateinit var main: ActivityController<ActivityMTradeMain>

    /** Stock list -> first stock (Apple) -> the main screen, which opens on the trade page. */
    private fun openTradePage(): TradeFragment {
        // commit writes synchronously, so the balance is in place before the screens read it; 12.5
        // is shown as 12.50$.
        prefs.edit().putFloat("person_balance", 12.5f).commit()
        val list = Robolectric.buildActivity(ActivityMTradeStockdata::class.java).setup().get()
        list.findViewById<RecyclerView>(R.id.rv_stock).getChildAt(0).performClick()
        main = Robolectric.buildActivity(ActivityMTradeMain::class.java, shadowOf(list).nextStartedActivity).setup()
        idle(0)
        // Item 1 of the pager is the trade page.
        return (main.get().viewPager.adapter as MainPagerAdapter).getItem(1) as TradeFragment
    }

    private fun idle(seconds: Long) = shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(seconds))

    private fun click(id: Int) = main.get().findViewById<View>(id).performClick()

    @Test
    fun liveChartSeedsThenGrowsEveryTwoSecondsAndShowsTheStock() {
        val trade = openTradePage()
        val graph = trade.klineGraph
        assertEquals(92, graph.allData.size) // 91 seeded, one from the refresher's first run
        assertEquals(90, graph.visibleData.size)
        // The last visible point is the very object at the end of buyList, not a copy.
        assertSame(trade.buyList.last(), graph.visibleData.last())
        // Two seconds give one refresher tick, so 92 points become 93.
        idle(2)
        assertEquals(93, graph.allData.size)
        assertSame(trade.buyList.last(), graph.lastPoint)
        assertEquals("Apple", trade.titleText.text.toString())
        assertEquals("+1.24%", trade.percentText.text.toString())
        assertEquals("12.50$", trade.balanceText.text.toString())
        assertEquals(R.drawable.stock_one, shadowOf(trade.stockImage.drawable).createdFromResId)
    }

    @Test
    fun timeframesSetValueDurationLabelAndHighlight() {
        val trade = openTradePage()
        val buttons = listOf(trade.fifSecText, trade.thisSecText, trade.oneMinText)
        val expected = listOf(Triple("15 Sec", 15000L, "00:15 sec"), Triple("30 Sec", 30000L, "00:30 sec"),
            Triple("1 min", 60000L, "00:60 sec"))
        // Each click selects one timeframe, and the label, the duration in millis and the
        // countdown text follow it. Only the selected button keeps a rounded background; the other
        // two turn transparent.
        for ((i, button) in buttons.withIndex()) {
            button.performClick()
            assertEquals(expected[i].first, trade.timeValue)
            assertEquals(expected[i].second, trade.durationMillis)
            assertEquals(expected[i].third, trade.timerText.text.toString())
            for (other in buttons) {
                val background = other.background
                if (other === button) assertTrue(background is GradientDrawable)
                else assertEquals(Color.TRANSPARENT, (background as ColorDrawable).color)
            }
        }
    }

    @Test
    fun predictionCountsDownAndSettles() {
        // Registers the button sound so the shadow player can prepare it: 500 ms long with no
        // preparation delay, so it can finish within the one-second idle at the end.
        ShadowMediaPlayer.addMediaInfo(
            DataSource.toDataSource("android.resource://com.beldezo.stocktrading/${R.raw.button_sound}"),
            ShadowMediaPlayer.MediaInfo(500, 0)
        )
        val trade = openTradePage()
        trade.fifSecText.performClick()
        click(R.id.ll_up)
        // On the page, tradeType 2 stands for up, while the marked chart point uses type 1 for up.
        assertEquals(2, trade.tradeType)
        val marked = trade.pendingTrade!!
        assertTrue(marked.showLine)
        assertEquals(1, marked.type)
        assertSame(marked, trade.buyList[trade.buyIndex])
        assertEquals(1, prefs.getInt("allPrediction", 0))
        assertFalse(trade.fifSecText.isClickable)
        // No interstitial is loaded, so the countdown starts at once and locks both buttons.
        assertEquals(View.VISIBLE, trade.upDisableLayout.visibility)
        idle(1)
        // One second into a 15-second frame, the label reads 00:14 sec.
        assertEquals("00:14 sec", trade.timerText.text.toString())
        // The cover hides the timeframe row only: the chart and both buttons stay in view.
        val up = main.get().findViewById<View>(R.id.ll_up)
        assertEquals((trade.timerText.parent as View).height, trade.secondView.height)
        assertTrue(trade.klineGraph.height > 0)
        // The up button's bottom in the chart container's coordinates is its own bottom plus its
        // parent's top, and it must not pass that container's height.
        assertTrue(up.bottom + (up.parent as View).top <= (trade.klineGraph.parent as View).height)

        trade.simulator.price += 1000.0 // the price rises: the up call wins
        // 1 + 14 seconds completes the 15-second frame and settles the trade.
        idle(14)
        val result = trade.dialogNoInt
        assertTrue(result.isShowing)
        assertEquals("+0.50$", result.findViewById<TextView>(R.id.txt_namt).text.toString())
        // A win adds the 0.50 stake: 12.50 + 0.50 = 13.00, both on screen and in preferences.
        assertEquals("13.00$", trade.balanceText.text.toString())
        assertEquals(13f, prefs.getFloat("person_balance", 0f))
        assertEquals(1, prefs.getInt("correctPrediction", 0))
        // Each settled trade adds one row to the stocks table.
        assertEquals(1, StockDbHelper(context).loadStocks().size)
        assertFalse(marked.showLine)
        assertEquals(View.GONE, trade.upDisableLayout.visibility)
        assertTrue(trade.fifSecText.isClickable)
        assertTrue(trade.mediaPlayer != null)
        result.findViewById<View>(R.id.btn_okk).performClick()
        assertFalse(result.isShowing)
        // Gives the 500 ms sound registered above time to complete.
        idle(1)
        assertNull(trade.mediaPlayer) // PlayerCompletionListener freed it
    }

    @Test
    fun aCommaDecimalLocaleSettlesToo() {
        val locale = Locale.getDefault()
        // Under the German locale, decimals print with a comma. Settlement must still produce
        // +0.50 or -0.50 with a point and store the same text in the database row.
        Locale.setDefault(Locale.GERMANY)
        try {
            val trade = openTradePage()
            trade.fifSecText.performClick()
            click(R.id.ll_up)
            idle(15)
            assertTrue(trade.dialogNoInt.isShowing)
            // The price is not pushed either way, so either outcome is accepted.
            assertTrue(trade.amountValue, trade.amountValue == "+0.50" || trade.amountValue == "-0.50")
            assertEquals(trade.amountValue, StockDbHelper(context).loadStocks().single().amt)
        } finally {
            // Restores the default so later tests in the same JVM keep their locale.
            Locale.setDefault(locale)
        }
    }

    @Test
    fun settleRuleComparesPricesAsNumbersAndEqualLoses() {
        val trade = openTradePage()
        // Sets the page's state as a placed trade would, then runs the timer's onFinish directly,
        // so settlement is tested without waiting.
        fun settle(type: Int, entry: String, close: String): String {
            trade.tradeType = type
            trade.entryPrice = entry
            trade.simulatedValue = close
            trade.buyIndex = trade.buyList.size - 1
            trade.pendingTrade = trade.buyList.last()
            ResultCountdownTimer(trade, 1000).onFinish()
            return trade.amountValue
        }
        // Prices compare as numbers. As text, 995.00 would sort above 1005.00 because 9 follows 1,
        // and this down call would lose.
        assertEquals("+0.50", settle(1, "1005.00", "995.00")) // down, price fell
        assertEquals("+0.50", settle(2, "995.00", "1005.00")) // up, price rose
        assertEquals("-0.50", settle(2, "1005.00", "995.00")) // up, price fell
        // An unchanged price loses in both directions.
        assertEquals("-0.50", settle(1, "1000.00", "1000.00"))
        assertEquals("-0.50", settle(2, "1000.00", "1000.00"))
        // 12.50 + 0.50 + 0.50 - 0.50 - 0.50 - 0.50 = 12.00, with two wins counted and five rows
        // stored.
        assertEquals("12.00$", trade.balanceText.text.toString())
        assertEquals(2, prefs.getInt("correctPrediction", 0))
        assertEquals(5, StockDbHelper(context).loadStocks().size)
    }

    @Test
    fun infoDialogOpensAndCloses() {
        val trade = openTradePage()
        click(R.id.img_que)
        assertTrue(trade.dialogInfo.isShowing)
        // The info text names the chosen stock.
        assertTrue(trade.dialogInfo.findViewById<TextView>(R.id.txt_info).text.contains("Apple"))
        trade.dialogInfo.findViewById<View>(R.id.btn_retry).performClick()
        assertFalse(trade.dialogInfo.isShowing)
    }

    @Test
    fun networkLossStopsTheCountdownAndReturnUnlocks() {
        val trade = openTradePage()
        trade.fifSecText.performClick()
        click(R.id.ll_down)
        idle(2)
        val manager = context.getSystemService(ConnectivityManager::class.java)
        val online = manager.activeNetworkInfo
        val connectivity = shadowOf(manager)
        // Replaces the active network with a disconnected Wi-Fi one, and the broadcast makes the
        // page react.
        connectivity.setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
            ConnectivityManager.TYPE_WIFI, 0, false, NetworkInfo.State.DISCONNECTED))
        context.sendBroadcast(Intent(ConnectivityManager.CONNECTIVITY_ACTION))
        idle(0)
        val shown = trade.timerText.text.toString()
        // Three more seconds leave the label as it was: the countdown has stopped and both buttons
        // stay locked.
        idle(3)
        assertEquals(shown, trade.timerText.text.toString())
        assertEquals(View.VISIBLE, trade.upDisableLayout.visibility)
        assertEquals(View.VISIBLE, trade.downDisableLayout.visibility)

        // Restoring the earlier network and broadcasting again unlocks both buttons and resets the
        // label to the full 15-second frame.
        connectivity.setActiveNetworkInfo(online)
        context.sendBroadcast(Intent(ConnectivityManager.CONNECTIVITY_ACTION))
        idle(0)
        assertEquals(View.GONE, trade.upDisableLayout.visibility)
        assertEquals(View.GONE, trade.downDisableLayout.visibility)
        assertEquals("00:15 sec", trade.timerText.text.toString())
    }

    @Test
    fun activityResultRestartsTheWalkAfterTwoSeconds() {
        val trade = openTradePage()
        click(R.id.img_que)
        val walk = trade.simulator
        val before = trade.buyList.size
        // Request code 123 with RESULT_OK; its effect comes two seconds later.
        trade.onActivityResult(123, Activity.RESULT_OK, null)
        // At 1.9 s the dialog is still open. The extra 100 ms reaches the 2 s mark, when the
        // dialog closes and a new walk replaces the old one.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(1900))
        assertTrue(trade.dialogInfo.isShowing)
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100))
        assertFalse(trade.dialogInfo.isShowing)
        assertNotSame(walk, trade.simulator)
        // The new walk seeds at least 91 further points.
        assertTrue(trade.buyList.size >= before + 91)
        assertEquals(View.VISIBLE, trade.klineGraph.visibility)
    }

    @Test
    fun destroyingTheViewStopsRefresherCountdownPlayerAndWorker() {
        val trade = openTradePage()
        // Kept before teardown, because teardown clears the graph's reference to it.
        val worker = trade.klineGraph.timerThread
        click(R.id.ll_up)
        // Taking the activity through pause, stop and destroy tears down the fragment's view.
        main.pause().stop().destroy()
        val points = trade.buyList.size
        val label = trade.timerText.text.toString()
        // Five idle seconds would add points and tick the countdown if anything still ran.
        idle(5)
        assertEquals(points, trade.buyList.size)
        assertEquals(label, trade.timerText.text.toString())
        assertNull(trade.mediaPlayer)
        assertNull(trade.klineGraph.timerThread)
        // join waits up to 2 s for the worker thread to end.
        worker.join(2000)
        assertFalse(worker.isAlive)
    }
}
