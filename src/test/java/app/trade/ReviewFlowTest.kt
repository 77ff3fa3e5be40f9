/*
 * Robolectric tests of the in-app review request that follows a correct prediction. A shared
 * helper plays one winning 15-second up call through the stock list and main screen, closes the
 * info dialog and lets posted work run. One test checks that the request fails with a logged error
 * when no Play Store package is installed. The other installs it and drives the confirmation
 * wrapper activity until its launch task completes.
 */
package app.trade

import android.app.Activity
import android.content.ComponentName
import android.content.pm.PackageInfo
import android.os.Looper.getMainLooper
import android.util.Log
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.adapter.MainPagerAdapter
import com.applovin.exoplayer2.a.s_2
import com.beldezo.stocktrading.R
import com.beldezo.stocktrading.mtradescreen.ActivityMTradeMain
import com.beldezo.stocktrading.mtradescreen.ActivityMTradeStockdata
import com.google.android.play.core.common.PlayCoreDialogWrapperActivity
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
import org.robolectric.shadows.ShadowLog
import review.ReviewResultReceiver
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class ReviewFlowTest {
    private val app = RuntimeEnvironment.getApplication()

    /**
     * Advances the main looper's clock by the given seconds and runs every post due within that
     * span; 0 runs only what is already due.
     */
    private fun idle(seconds: Long) = shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(seconds))

    /** Stock list -> first stock -> trade page; a 15 s up call that the price then proves right. */
    private fun firstCorrectPrediction(): TradeFragment {
        val list = Robolectric.buildActivity(ActivityMTradeStockdata::class.java).setup().get()
        list.findViewById<RecyclerView>(R.id.rv_stock).getChildAt(0).performClick()
        // The main screen is built from the intent the list's click started, so it receives the
        // chosen stock.
        val main = Robolectric.buildActivity(ActivityMTradeMain::class.java, shadowOf(list).nextStartedActivity).setup().get()
        idle(0)
        val trade = (main.viewPager.adapter as MainPagerAdapter).getItem(1) as TradeFragment
        trade.fifSecText.performClick()
        main.findViewById<View>(R.id.ll_up).performClick()
        // Raising the walk's price by 1000 puts the close above the entry, so the up call settles
        // as a win.
        trade.simulator.price += 1000.0
        idle(15)
        assertTrue(trade.dialogInfo.isShowing)
        // Drops the activities started so far, so the checks that follow see only what the review
        // request opens.
        shadowOf(app).clearNextStartedActivities()
        trade.dialogInfo.findViewById<View>(R.id.btn_retry).performClick()
        assertFalse(trade.dialogInfo.isShowing)
        // Lets work posted after the dismissal run before the tests inspect started activities and
        // logs.
        idle(0)
        return trade
    }

    @Test
    fun withoutPlayStoreTheRequestFailsAndNothingOpens() {
        firstCorrectPrediction()
        assertTrue(ShadowLog.getLogsForTag("ReviewService").any {
            it.type == Log.ERROR && it.msg.startsWith("Play Store app is either not installed")
        })
        assertNull(shadowOf(app).nextStartedActivity)
    }

    @Test
    fun withPlayStoreTheWrapperOpensAndReportsBack() {
        // Installing this package marks the Play Store as present.
        shadowOf(app.packageManager).installPackage(PackageInfo().apply { packageName = "com.android.vending" })
        firstCorrectPrediction()

        val opened = shadowOf(app).nextStartedActivity
        assertEquals(ComponentName(app, PlayCoreDialogWrapperActivity::class.java), opened.component)
        val confirmation = shadowOf(opened.getParcelableExtra<android.app.PendingIntent>("confirmation_intent")).savedIntent
        assertEquals("market://details?id=com.beldezo.stocktrading", confirmation.dataString)
        assertEquals("com.android.vending", confirmation.`package`)
        // This is the task the receiver completes; until the wrapper reports back, it has one
        // listener and is not yet successful.
        val launch = opened.getParcelableExtra<ReviewResultReceiver>("result_receiver")!!.completer.task
        assertTrue(launch.listeners.single().listener is s_2)
        assertFalse(launch.isSuccessful)

        val wrapper = Robolectric.buildActivity(PlayCoreDialogWrapperActivity::class.java, opened).setup().get()
        val review = shadowOf(wrapper).nextStartedActivityForResult.intent
        assertEquals(confirmation.dataString, review.dataString)
        // Feeding RESULT_OK back to the wrapper finishes it; once the looper runs, the task
        // completes and its listeners are cleared.
        shadowOf(wrapper).receiveResult(review, Activity.RESULT_OK, null)
        assertTrue(wrapper.isFinishing)
        idle(0)
        assertTrue(launch.isSuccessful)
        assertTrue(launch.listeners.isEmpty())
    }
}
