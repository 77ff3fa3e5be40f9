/*
 * Robolectric tests that fix the expected behaviour of small callback classes, several of which
 * are built here from more than one kind of constructor argument. Each test builds its own inputs,
 * makes one call per object, and checks either the returned value or what a recording fake
 * captured. Fakes stand in for the collaborators: a listener that logs calls, an executor that
 * only queues, stores backed by lambdas, and a subscriber that records sync delays. Process-wide
 * state, such as shared preferences and the static wake lock, is set inside the test that needs
 * it.
 */
package libs

import android.content.Context
import android.content.Intent
import android.database.MatrixCursor
import android.os.Bundle
import android.os.PowerManager
import com.applovin.exoplayer2.a.b1_2
import com.applovin.exoplayer2.a.b_2
import com.applovin.exoplayer2.a.e1_2
import com.applovin.exoplayer2.a.h0_2
import com.applovin.exoplayer2.a.i_2
import com.applovin.exoplayer2.a.n0_2
import com.applovin.exoplayer2.a.r0_2
import com.applovin.exoplayer2.a.r_2
import com.applovin.exoplayer2.a.s0_2
import com.applovin.exoplayer2.a.s_2
import com.applovin.exoplayer2.a.z_2
import com.applovin.exoplayer2.ak
import com.applovin.exoplayer2.an
import com.applovin.exoplayer2.h.m_2
import com.google.android.gms.tasks.Task
import com.google.firebase.messaging.FirebaseMessaging
import components.Container
import core.AppInstance
import core.CoreException
import deferred.ValueProvider
import eventstore.EventStore
import eventstore.MetricsStore
import eventstore.SqlEventStore
import eventstore.StoreMaintenance
import executors.SharedExecutor
import fetch.FetchException
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import scheduling.ContextRescheduler
import scheduling.Uploader
import tasks.TaskProvider
import transport.TransportTarget
import v4.ExecutorCallback
import v5.TopicSubscriber
import v5.WakefulIntents
import java.io.IOException

/**
 * Robolectric supplies the Application, PowerManager, shared preferences and MatrixCursor used
 * below, so these tests run on the JVM without a device.
 */
@RunWith(RobolectricTestRunner::class)
class MergedCallbacksTest {

    /**
     * Logs each callback as a list of its name followed by its arguments, in call order, so one
     * assertEquals checks which method ran, in what order and with which argument objects.
     */
    private class Recorder : b_2 {
        val calls = mutableListOf<List<Any?>>()
        override fun a(eventTime: b_2.a_2) { calls += listOf("a", eventTime) }
        override fun d0(eventTime: b_2.a_2) { calls += listOf("d0", eventTime) }
        override fun e0(eventTime: b_2.a_2, reason: Int) { calls += listOf("e0", eventTime, reason) }
        override fun i0(eventTime: b_2.a_2) { calls += listOf("i0", eventTime) }
        override fun l0(eventTime: b_2.a_2) { calls += listOf("l0", eventTime) }
        override fun n0(eventTime: b_2.a_2) { calls += listOf("n0", eventTime) }
        override fun o0(eventTime: b_2.a_2) { calls += listOf("o0", eventTime) }
        override fun r(eventTime: b_2.a_2, oldPosition: an.e, newPosition: an.e, reason: Int) {
            calls += listOf("r", eventTime, oldPosition, newPosition, reason)
        }
        override fun t(eventTime: b_2.a_2, metadata: com.applovin.exoplayer2.g.a_2) { calls += listOf("t", eventTime, metadata) }
        override fun x(eventTime: b_2.a_2, mediaLoad: m_2) { calls += listOf("x", eventTime, mediaLoad) }
    }

    @Test
    fun invokeHandsEachEventToTheListener() {
        // One instance of each argument is shared by every event, so the expected lists can refer
        // to the very same objects.
        val time = b_2.a_2()
        val metadata = com.applovin.exoplayer2.g.a_2()
        val load = m_2()
        val old = an.e()
        val new = an.e()
        val listener = Recorder()
        // Nine events are expected to give ten calls: each maps to one callback, except z_2, which
        // is expected to call e0 with reason 3 and then r with both positions and the same 3.
        listOf(b1_2(time), e1_2(time), h0_2(time), i_2(time, metadata), n0_2(time, load), r0_2(time), r_2(time),
                s0_2(time), z_2(time, old, new, 3)).forEach { it.invoke(listener) }
        assertEquals(listOf(listOf("d0", time), listOf("i0", time), listOf("l0", time), listOf("t", time, metadata),
                listOf("x", time, load), listOf("n0", time), listOf("o0", time), listOf("a", time),
                listOf("e0", time, 3), listOf("r", time, old, new, 3)), listener.calls)
    }

    @Test
    fun applyGroupsMetadataRowsById() {
        val cursor = MatrixCursor(arrayOf("id", "key", "value"))
        cursor.addRow(arrayOf<Any>(1L, "country", "de"))
        cursor.addRow(arrayOf<Any>(2L, "model", "pixel"))
        // The rows for id 1 are split by a row for id 2, so the check also shows that a later row
        // adds to an id's existing set instead of replacing it.
        cursor.addRow(arrayOf<Any>(1L, "lang", "en"))
        val byId = HashMap<Long, Set<SqlEventStore.Metadata>>()
        // apply is expected to return null and fill the passed map instead: two ids, with id 1
        // holding both of its key/value pairs.
        assertNull(r_2(byId).apply(cursor))
        assertEquals(setOf("country" to "de", "lang" to "en"), byId[1L]!!.map { it.key to it.value }.toSet())
        assertEquals(setOf("model" to "pixel"), byId[2L]!!.map { it.key to it.value }.toSet())
        assertEquals(2, byId.size)
    }

    @Test
    fun onFailureGivesANullResultForOwnFailuresAndTellsTheListenerOtherwise() {
        val queued = mutableListOf<Runnable>()
        val reports = mutableListOf<Pair<Any?, Int>>()
        // The first lambda stands in for the executor and only queues each runnable, so nothing
        // reaches the listener until the queue is run by hand below.
        val callback = ExecutorCallback({ queued += it }) { value, status -> reports += value to status }
        r_2(callback).onFailure(CoreException("core"))
        r_2(callback).onFailure(FetchException("fetch"))
        r_2(callback).onFailure(IOException("offline"))
        // Empty here shows that all three reports go through the executor rather than being made
        // inside onFailure.
        assertTrue(reports.isEmpty())
        queued.forEach { it.run() }
        // CoreException and FetchException each give a null value with status 0, while the
        // IOException gives its message with status 2, in the order the failures were raised.
        assertEquals(listOf(null to 0, null to 0, "offline" to 2), reports)
    }

    @Test
    fun onCompleteReleasesTheWakefulIntentsLock() {
        val power = RuntimeEnvironment.getApplication().getSystemService(Context.POWER_SERVICE) as PowerManager
        val lock = power.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "test")
        lock.acquire()
        // The wake lock is a static field, so it is reset in finally to keep it out of other tests
        // even when onComplete throws.
        WakefulIntents.wakeLock = lock
        val intent = Intent().putExtra(WakefulIntents.EXTRA_WAKEFUL, true)
        try {
            r_2(intent).onComplete(Task<Any>())
        } finally {
            WakefulIntents.wakeLock = null
        }
        assertFalse(lock.isHeld)
        // Reading with a default of true means a false result can only come from the extra being
        // rewritten to false; a removed extra would read true and fail.
        assertFalse(intent.getBooleanExtra(WakefulIntents.EXTRA_WAKEFUL, true))
    }

    /**
     * Starts with one queued entry when queued is set and with syncing taken from running, and
     * records each requested delay instead of starting a real sync.
     */
    private class CountingSubscriber(queued: Boolean, running: Boolean) : TopicSubscriber() {
        val delays = mutableListOf<Long>()

        init {
            if (queued) store.add("S!news")
            syncing = running
        }

        override fun startSync(delaySeconds: Long) {
            delays += delaySeconds
        }
    }

    /**
     * Sets the two preference flags the sync decision is expected to depend on, builds a
     * FirebaseMessaging over the app, and returns the delays the subscriber was asked to sync
     * with.
     */
    private fun syncsStarted(autoInit: Boolean?, collection: Boolean, queued: Boolean = true, running: Boolean = false): List<Long> {
        val app = RuntimeEnvironment.getApplication()
        val messagingPrefs = app.getSharedPreferences("com.google.firebase.messaging", Context.MODE_PRIVATE).edit()
        // A null autoInit removes the key so the unset case can be tested; commit writes
        // synchronously, so both values are stored before FirebaseMessaging is built.
        if (autoInit == null) messagingPrefs.remove("auto_init") else messagingPrefs.putBoolean("auto_init", autoInit)
        messagingPrefs.commit()
        app.getSharedPreferences("com.google.firebase.common.prefs", Context.MODE_PRIVATE).edit()
                .putBoolean("firebase_data_collection_default_enabled", collection).commit()
        val subscriber = CountingSubscriber(queued, running)
        s0_2(FirebaseMessaging(AppInstance(app))).onSuccess(subscriber)
        return subscriber.delays
    }

    @Test
    fun onSuccessStartsASyncOnlyWhenEnabledQueuedAndIdle() {
        // When auto_init is set, it decides on its own: true starts a sync even with collection
        // off, and false blocks one with collection on. Unset, it falls back to the
        // data-collection flag. With both on, no sync starts when nothing is queued or one is
        // already running. A started sync has delay 0.
        assertEquals(listOf(0L), syncsStarted(autoInit = true, collection = false))
        assertEquals(emptyList<Long>(), syncsStarted(autoInit = false, collection = true))
        assertEquals(listOf(0L), syncsStarted(autoInit = null, collection = true))
        assertEquals(emptyList<Long>(), syncsStarted(autoInit = null, collection = false))
        assertEquals(emptyList<Long>(), syncsStarted(autoInit = true, collection = true, queued = false))
        assertEquals(emptyList<Long>(), syncsStarted(autoInit = true, collection = true, running = true))
    }

    @Test
    fun storeSectionsWorkOnTheirStores() {
        val first = TransportTarget()
        val second = TransportTarget()
        val recorded = mutableListOf<Any?>()
        // A fake store: loadContexts always returns the same two targets in order, and recordAll
        // appends whatever it is given.
        val store = object : EventStore {
            override fun loadContexts(): Iterable<TransportTarget> = listOf(first, second)
            override fun recordAll(events: Iterable<*>) { recorded.addAll(events) }
        }
        val scheduled = mutableListOf<Pair<TransportTarget, Int>>()
        assertNull(b1_2(ContextRescheduler(store) { target, attempt -> scheduled += target to attempt }).execute())
        // Each loaded context is expected to be scheduled once, in load order, with attempt 1.
        assertEquals(listOf(first to 1, second to 1), scheduled)

        assertNull(n0_2(Uploader(store), listOf("sent-1", "sent-2")).execute())
        // The events reach recordAll unchanged and in their original order.
        assertEquals(listOf("sent-1", "sent-2"), recorded)

        // h0_2 is expected to hand back what the maintenance lambda returns, 4 here.
        assertEquals(4, h0_2(StoreMaintenance { 4 }).execute())
        val metrics = mapOf("crash" to 2L)
        // assertSame requires the very map MetricsStore returned, not an equal copy.
        assertSame(metrics, r0_2(MetricsStore { metrics }).execute())
    }

    @Test
    fun handleClosesTheProvidedTaskProvider() {
        var closed = false
        val provider = object : TaskProvider {
            override fun close() { closed = true }
            // getTask has to be implemented, but the test only checks that close ran.
            override fun getTask(): Task<*> = Task<Any>()
        }
        // Both constructor arguments are null; handle is expected to take the provider from the
        // ValueProvider and close it.
        i_2(null, null).handle(ValueProvider { provider })
        assertTrue(closed)
    }

    @Test
    fun factoryGivesTheSharedExecutorAndAPlaybackErrorFromABundle() {
        // An empty Container is enough: the factory is expected to return the shared executor
        // instance itself.
        assertSame(SharedExecutor.INSTANCE, s_2().create(object : Container {}))
        // The bundle's "message" string is expected to become the message of the ak error that
        // fromBundle returns.
        val error = s_2().fromBundle(Bundle().apply { putString("message", "decoder failed") })
        assertTrue(error is ak)
        assertEquals("decoder failed", (error as ak).message)
    }
}
