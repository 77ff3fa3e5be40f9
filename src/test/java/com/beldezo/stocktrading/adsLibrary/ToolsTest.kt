/*
 * Checks the helpers in Tools under Robolectric: string decoding, count and date formatting,
 * fetching a JSON body over HTTP, the two connectivity checks, and building an ad request and a
 * banner size from an activity. Each test stands alone, and the HTTP test starts its own server on
 * a free local port and stops it again in every case.
 */
package com.beldezo.stocktrading.adsLibrary

import android.app.Activity
import android.content.Context
import android.net.ConnectivityManager
import com.google.ads.mediation.admob.AdMobAdapter
import com.sun.net.httpserver.HttpServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.net.InetSocketAddress
import java.text.SimpleDateFormat
import java.util.Base64

@RunWith(RobolectricTestRunner::class)
class ToolsTest {
    /**
     * Standard Base64 of the UTF-8 bytes, so the non-ASCII letter in the first test also checks
     * that decoding turns the bytes back into text as UTF-8.
     */
    private fun encode(text: String) = Base64.getEncoder().encodeToString(text.toByteArray())
    private fun activity() = Robolectric.buildActivity(Activity::class.java).setup().get()

    @Test
    fun decodesOnceAndDecryptsTwice() {
        assertEquals("héllo", Tools.decodeBase64(encode("héllo")))
        // decrypt must undo two layers of Base64, since its input here is the plain word encoded
        // twice.
        assertEquals("secret", Tools.decrypt(encode(encode("secret"))))
    }

    @Test
    fun withSuffixShortensLargeCounts() {
        // Below 1000 the count is shown as it is. Larger counts get one decimal and a K or M: 1500
        // gives 1.5K, and two million gives 2.0M, not 2M.
        assertEquals("999", Tools.withSuffix(999))
        assertEquals("1.5K", Tools.withSuffix(1500))
        assertEquals("2.0M", Tools.withSuffix(2_000_000))
    }

    @Test
    fun datesParseOrGiveTheirEmptyValue() {
        assertEquals("March 05, 2024", Tools.getFormatedDateSimple("2024-03-05 10:20:30"))
        assertEquals("", Tools.getFormatedDateSimple("  "))
        // A blank string and a date in another pattern both give the empty string instead of
        // throwing.
        assertEquals("", Tools.getFormatedDateSimple("05/03/2024"))
        // The expected millis come from the same pattern in the JVM's default time zone, so the
        // helper must read the string in that zone as well.
        assertEquals(
            SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse("2024-03-05 18:20:30")!!.time,
            Tools.timeStringtoMilis("2024-03-05 18:20:30")
        )
        // Text that does not parse maps to 0.
        assertEquals(0L, Tools.timeStringtoMilis("yesterday"))
    }

    @Test
    fun getJSONStringReadsOnlyA200() {
        // Port 0 lets the system pick a free port, which is read back through server.address.
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/") { exchange ->
            val ok = exchange.requestURI.path == "/ads.json"
            val body = if (ok) """{"adSTATUS":"on"}""".toByteArray() else "gone".toByteArray()
            exchange.sendResponseHeaders(if (ok) 200 else 404, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        server.start()
        try {
            val base = "http://127.0.0.1:${server.address.port}"
            assertEquals("""{"adSTATUS":"on"}""", Tools.getJSONString("$base/ads.json"))
            // Any path other than /ads.json gets a 404, and a non-200 answer must yield null
            // rather than the body.
            assertNull(Tools.getJSONString("$base/other.json"))
        } finally {
            server.stop(0)
        }
    }

    @Test
    fun networkChecksFollowTheConnection() {
        val activity = activity()
        assertTrue(Tools.checkNetwork(activity))
        assertTrue(Tools.isConnect(activity))
        val cm = shadowOf(activity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager)
        // The default Robolectric connectivity reports an active network. Removing every network
        // and the active info must turn both checks false.
        cm.clearAllNetworks()
        cm.setActiveNetworkInfo(null)
        assertFalse(Tools.checkNetwork(activity))
        assertFalse(Tools.isConnect(activity))
    }

    @Test
    fun adRequestCarriesTheConsentBundleAndTheBannerFitsTheScreen() {
        val activity = activity()
        // The AdMob extras bundle must carry npa set to "1".
        assertEquals("1", Tools.getAdRequest(activity).getNetworkExtrasBundle(AdMobAdapter::class.java)!!.getString("npa"))
        val metrics = activity.resources.displayMetrics
        // The banner width is the screen width in dp, truncated: 1080 px at density 2.625 gives
        // 411.
        assertEquals((metrics.widthPixels / metrics.density).toInt(), Tools.getAdSize(activity).width)
    }
}
