/*
 * Unit tests for the bundled support classes. They cover integer ranges and progressions, random
 * number sources, an array iterator and a class reference, coroutine exception handling, saved
 * state parceling, binder interfaces, the bottom app bar's menu animation, and mode options. The
 * coroutine test depends on the three handler classes at the bottom. The service loader finds
 * those classes through resources, and they all write to the shared log in the companion object.
 * That test clears the log first and restores the thread's handler afterwards.
 */
package libs

import android.animation.ValueAnimator
import android.os.Binder
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import androidx.appcompat.widget.ActionMenuView
import androidx.customview.view.AbsSavedState
import app.errors.DiagnosticCoroutineContextException
import app.errors.ExceptionHandlers
import app.random.ThreadLocalRandomSource
import app.range.IntProgression
import app.range.IntRange
import bottomappbar.MenuAnimatorListener
import com.beldezo.stocktrading.R
import com.google.android.material.bottomappbar.BottomAppBar
import dynamic.IObjectWrapper
import dynamic.ObjectWrapperProxy
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineName
import lanvoro.ArrayIterator
import lanvoro.ClassReference
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import platform.Platforms
import random.RandomBase
import random.FallbackThreadLocalRandom
import savedstate.SavedState
import settings.Mode
import settings.ModeOptions
import throwable.SuppressingHandler
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

@RunWith(RobolectricTestRunner::class)
class LibrariesTest {

    @Test
    fun progressionsStopOnTheLastReachableValueAndEmptyRangesAreEqual() {
        // The last value is the one the step reaches without passing the end: from 1 by 3 up to 8
        // stops at 7.
        assertEquals(listOf(1, 4, 7), IntProgression(1, 8, 3).toList())
        assertEquals(listOf(-5, -2, 1), IntProgression(-5, 2, 3).toList())
        // Negative steps count down: from 10 by -3 to 2 stops at 4. From -1 by -3 to -6 stops at
        // -4, since -7 lies past the end.
        assertEquals(listOf(10, 7, 4), IntProgression(10, 2, -3).toList())
        assertEquals(listOf(-1, -4), IntProgression(-1, -6, -3).toList())
        // A start beyond the end with a positive step gives an empty progression.
        assertTrue(IntProgression(5, 1, 1).toList().isEmpty())
        // A range ending at Int.MAX_VALUE must stop there rather than overflow and wrap around.
        assertEquals(listOf(Int.MAX_VALUE - 1, Int.MAX_VALUE), IntRange(Int.MAX_VALUE - 1, Int.MAX_VALUE).toList())
        // Step 0 and Int.MIN_VALUE are both rejected; Int.MIN_VALUE has no positive counterpart.
        assertThrows(IllegalArgumentException::class.java) { IntProgression(0, 1, 0) }
        assertThrows(IllegalArgumentException::class.java) { IntProgression(0, 1, Int.MIN_VALUE) }
        val single = IntRange(3, 3).iterator()
        assertEquals(3, single.nextInt())
        // A spent iterator throws instead of repeating its last value.
        assertThrows(NoSuchElementException::class.java) { single.nextInt() }

        // Every empty range equals EMPTY and shares its hash code, whatever its bounds.
        assertEquals(IntRange.EMPTY, IntRange(5, 2))
        assertEquals(IntRange(5, 2).hashCode(), IntRange(1, 0).hashCode())
        assertEquals(IntRange(1, 3), IntRange(1, 3))
        assertNotEquals(IntRange(1, 3), IntRange(1, 4))
        assertEquals("1..3", IntRange(1, 3).toString())
    }

    @Test
    fun randomSourcesDrawInsideTheRangeAndRejectAnEmptyOne() {
        // Four sources that must all behave the same way.
        val sources = listOf(RandomBase.Default, Platforms.implementation.defaultRandom(), FallbackThreadLocalRandom(), ThreadLocalRandomSource())
        for (source in sources) {
            // The upper bound is exclusive, so 1000 to 10000 gives values in 1000..9999.
            val ids = (1..500).map { source.nextIntInRange(1000, 10000) }
            assertTrue(ids.all { it in 1000..9999 })
            // A power-of-two range takes its bits straight from one draw; every value shows up.
            assertEquals((-8..-1).toSet(), (1..500).map { source.nextIntInRange(-8, 0) }.toSet())
            // A span wider than Int.MAX_VALUE draws until a value falls inside.
            assertTrue((1..50).all { source.nextIntInRange(-2_000_000_000, 2_000_000_000) in -2_000_000_000 until 2_000_000_000 })
            // An empty range, where start equals end, is rejected.
            assertThrows(IllegalArgumentException::class.java) { source.nextIntInRange(5, 5) }
        }
    }

    @Test
    fun arrayIteratorAndClassReference() {
        val iterator = ArrayIterator(arrayOf("a", "b"))
        assertEquals(listOf("a", "b"), listOf(iterator.next(), iterator.next()))
        // Reading past the end throws, and hasNext stays false afterwards.
        assertThrows(NoSuchElementException::class.java) { iterator.next() }
        assertFalse(iterator.hasNext())

        assertEquals(ClassReference(String::class.java), ClassReference(String::class.java))
        // A reference hashes as its class and equals any other reference that wraps the same
        // class.
        assertEquals(String::class.java.hashCode(), ClassReference(String::class.java).hashCode())
        assertNotEquals(ClassReference(String::class.java), ClassReference(Int::class.java))
    }

    @Test
    fun addSuppressedAttachesTheException() {
        val cause = IllegalStateException("cause")
        val extra = RuntimeException("extra")
        SuppressingHandler().addSuppressed(cause, extra)
        // The extra exception becomes the only suppressed exception on the cause.
        assertSame(extra, cause.suppressed.single())
    }

    @Test
    fun everyHandlerRunsAndTheThreadHandlerGetsTheExceptionLast() {
        // The log lives in the companion object and outlives a single test, so it is cleared
        // first.
        log.clear()
        val thread = Thread.currentThread()
        // The current thread's uncaught-exception handler records whatever reaches it.
        thread.uncaughtExceptionHandler = Thread.UncaughtExceptionHandler { _, e -> log += "thread: " + e.message }
        val failure = IllegalStateException("boom")
        try {
            ExceptionHandlers.handleException(CoroutineName("job"), failure)
        } finally {
            // Restored in finally, so later tests run without the recording handler.
            thread.uncaughtExceptionHandler = null
        }
        // Every handler runs in service order. The throwing handler's failure reaches the thread
        // wrapped in an exception with this message. The original exception reaches the thread
        // last.
        assertEquals(listOf("first", "throwing", "thread: Exception while trying to handle coroutine exception",
                "last", "thread: boom"), log)
        // The original exception also gets one suppressed diagnostic, whose message is the
        // coroutine context's text.
        val diagnostic = failure.suppressed.single()
        assertTrue(diagnostic is DiagnosticCoroutineContextException)
        assertEquals("CoroutineName(job)", diagnostic.localizedMessage)
    }

    @Test
    fun savedStateKeepsItsBundlesThroughAParcel() {
        val parcel = Parcel.obtain()
        // The parcel is written by hand in the order the creator reads it: a null super state, the
        // count, the keys, then the bundles.
        parcel.writeParcelable(null, 0)
        parcel.writeInt(2)
        parcel.writeStringArray(arrayOf("list", "pager"))
        parcel.writeTypedArray(arrayOf(Bundle().apply { putInt("scroll", 40) }, Bundle().apply { putString("page", "trade") }), 0)
        parcel.setDataPosition(0)
        // The plain creator reads the parcel without a class loader.
        val state = SavedState.CREATOR.createFromParcel(parcel)
        assertEquals(40, bundles(state)["list"]!!.getInt("scroll"))

        val out = Parcel.obtain()
        state.writeToParcel(out, 0)
        out.setDataPosition(0)
        @Suppress("UNCHECKED_CAST")
        val copy = (SavedState.CREATOR as Parcelable.ClassLoaderCreator<SavedState>).createFromParcel(out, javaClass.classLoader)
        // A null super state comes back as AbsSavedState.EMPTY_STATE.
        assertSame(AbsSavedState.EMPTY_STATE, copy.superState)
        val copied = bundles(copy)
        assertEquals(setOf("list", "pager"), copied.keys)
        assertEquals(40, copied["list"]!!.getInt("scroll"))
        assertEquals("trade", copied["pager"]!!.getString("page"))
        parcel.recycle()
        out.recycle()
    }

    /**
     * Turns the keyed states into a map by index so the tests can look bundles up by key.
     */
    private fun bundles(state: SavedState) = (0 until state.states.size()).associate { state.states.keyAt(it) to state.states.valueAt(it) }

    @Test
    fun asInterfaceGivesTheLocalObjectOrAProxy() {
        val local = object : IObjectWrapper.Stub() {}
        // A local stub is returned as it is.
        assertSame(local, IObjectWrapper.Stub.asInterface(local))
        val remote = Binder()
        // A binder with no local interface is wrapped in a proxy over that same binder.
        val proxy = IObjectWrapper.Stub.asInterface(remote)
        assertTrue(proxy is ObjectWrapperProxy)
        assertSame(remote, proxy.asBinder())
    }

    @Test
    fun menuAnimationSwapsInThePendingMenuUnlessCancelled() {
        val app = RuntimeEnvironment.getApplication()
        val bar = BottomAppBar(app)
        val menuView = ActionMenuView(app)
        bar.pendingMenuResId = R.menu.menu_bottom_navigation
        // Ending the animation inflates the pending menu of three items and clears the pending id.
        MenuAnimatorListener(bar, menuView, BottomAppBar.FAB_ALIGNMENT_MODE_END, true).onAnimationEnd(ValueAnimator())
        assertEquals(0, bar.pendingMenuResId)
        assertEquals(3, bar.menu.size())

        // Clearing the menu and setting the pending id again gives the second run a clean start.
        bar.menu.clear()
        bar.pendingMenuResId = R.menu.menu_bottom_navigation
        val cancelled = MenuAnimatorListener(bar, menuView, BottomAppBar.FAB_ALIGNMENT_MODE_END, true)
        cancelled.onAnimationCancel(ValueAnimator())
        // After a cancel, the end leaves both the pending id and the empty menu unchanged.
        cancelled.onAnimationEnd(ValueAnimator())
        assertEquals(R.menu.menu_bottom_navigation, bar.pendingMenuResId)
        assertEquals(0, bar.menu.size())
    }

    @Test
    fun modeOptionsAreStandaloneAndResizable() {
        val options = ModeOptions(true, 1.5f)
        assertEquals(Mode.STANDALONE, options.mode)
        assertTrue(options.resizable)
        assertTrue(options.enabled)
        assertEquals(1.5f, options.ratio)
        // The ratio may be null.
        assertNull(ModeOptions(false, null).ratio)
    }

    // Named in src/test/resources/META-INF/services, in this order.
    class FirstHandler : Recording("first")

    /**
     * Logs through super and then throws, which puts a failing handler between two working ones.
     */
    class ThrowingHandler : Recording("throwing") {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            super.handleException(context, exception)
            throw IllegalArgumentException("handler failed")
        }
    }

    class LastHandler : Recording("last")

    /**
     * Keyed by CoroutineExceptionHandler, so it works as a context element that the handling code
     * treats as a handler. Each instance logs only its own name.
     */
    open class Recording(private val name: String) :
        AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            log += name
        }
    }

    companion object {
        /**
         * Shared by every Recording instance and by the test that reads it.
         */
        val log = mutableListOf<String>()
    }
}
