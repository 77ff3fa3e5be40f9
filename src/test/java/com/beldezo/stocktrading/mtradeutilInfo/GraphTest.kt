/*
 * Exercises the price chart view without a window. The tests feed it data, merge pending points
 * through message 101, redraw through message 100, and draw it at a fixed size. The view owns a
 * worker thread whose handler receives these messages, and each test quits that thread afterwards.
 * Points use one price for all four price fields, so only their time and order change the outcome.
 */
package com.beldezo.stocktrading.mtradeutilInfo

import android.graphics.Canvas
import android.os.Looper.getMainLooper
import android.view.View
import model.TradePoint
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class GraphTest {
    /**
     * Built with the application context and no attributes. JUnit creates a new test instance per
     * test, so each test gets its own view.
     */
    private val graph = MTradeDataviewgraph(RuntimeEnvironment.getApplication(), null)

    @After
    fun stopWorker() {
        // Quits the view's worker thread so that it does not outlive the test.
        graph.timerThread.quit()
    }

    private fun point(price: Double, time: Long) = TradePoint(price, price, price, price, price.toFloat(), time)

    /**
     * Prices run 1000, 1001 and so on, 4 seconds apart starting from time 0.
     */
    private fun points(n: Int) = ArrayList((0 until n).map { point(1000.0 + it, 4000L * it) })

    private fun send(what: Int) {
        graph.timerThread.handler.sendEmptyMessage(what)
        // Idling the main looper lets any work the message queues there finish before the asserts
        // run.
        shadowOf(getMainLooper()).idle()
    }

    @Test
    fun setDataKeepsTheNewestNinety() {
        val data = points(100)
        graph.setData(data)
        assertEquals(100, graph.allData.size)
        // All points are kept but only the newest 90 are visible: of 100, indexes 10 to 99.
        assertEquals(data.subList(10, 100), graph.visibleData)
        assertSame(data[99], graph.lastPoint)
    }

    @Test
    fun newestPendingPointIsAppendedOrReplacesTheSameSecond() {
        val data = points(95)
        graph.setData(data)
        val last = data.last().time
        // Two points are pending, and the one added last is used even though its time is earlier.
        graph.pendingData.add(point(1.0, last + 5000))
        val next = point(2.0, last + 4000)
        graph.pendingData.add(next)
        send(101)
        assertEquals(96, graph.allData.size)
        assertSame(next, graph.allData.last())
        assertSame(next, graph.visibleData.last())

        // next sits at 380000 ms and this point at 380999 ms, both within second 380. This point
        // therefore replaces the last one instead of being appended.
        val sameSecond = point(3.0, next.time + 999)
        graph.pendingData.add(sameSecond)
        send(101)
        assertEquals(96, graph.allData.size)
        assertSame(sameSecond, graph.allData.last())
    }

    private fun draw() {
        // An exact 400 by 300 size gives the draw real dimensions; the canvas has no bitmap.
        graph.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY))
        graph.onDraw(Canvas())
    }

    @Test
    fun lastTimeLabelStaysNearTheNewestPoint() {
        graph.setData(ArrayList((0 until 45).map { point(1000.0 + it, 1_700_000_000_000L + 2000L * it) }))
        repeat(3) {
            draw()
            // Repeated draws must keep the offset within one minute rather than letting it drift.
            assertTrue(graph.timeOffset.toString(), graph.timeOffset in 0L..60_000L)
        }
    }

    @Test
    fun aFlatMarketIsStillPlotted() {
        // All prices are equal, so the highest and lowest prices are the same.
        graph.setData(ArrayList((0 until 10).map { point(1000.5, 2000L * it) }))
        draw()
        assertTrue(graph.visibleData.none { (it as TradePoint).priceY.isNaN() })
    }

    @Test
    fun message100Redraws() {
        shadowOf(graph).clearWasInvalidated()
        send(100)
        // Message 100 only asks the view to redraw.
        assertTrue(shadowOf(graph).wasInvalidated())
    }

    @Test
    fun nullOrEmptyDataIsIgnored() {
        val data = points(3)
        graph.setData(data)
        // Neither null nor an empty list replaces the three points already set.
        graph.setData(null)
        graph.setData(ArrayList<TradePoint>())
        assertEquals(data, graph.allData)
        assertEquals(data, graph.visibleData)
    }
}
