/*
 * Static utilities grouped in the companion object cover network status checks, Base64 decoding,
 * AdMob request and adaptive banner sizing, date-string conversion, a blocking HTTP GET and
 * compact number formatting. The helpers share no state and need no call order; decrypt is just
 * decodeBase64 applied twice. Only encodeString needs a Tools instance, and it is private.
 */
package com.beldezo.stocktrading.adsLibrary

import android.app.Activity
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.util.Base64
import android.util.DisplayMetrics
import com.google.ads.mediation.admob.AdMobAdapter
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import java.io.ByteArrayOutputStream
import java.io.UnsupportedEncodingException
import java.net.HttpURLConnection
import java.net.URL
import java.nio.charset.Charset
import java.nio.charset.StandardCharsets
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import kotlin.math.ln
import kotlin.math.pow

class Tools(var context: Context) {
    /**
     * Returns the Base64 text of the UTF-8 bytes. If encoding throws, the empty array is encoded
     * instead, because the return sits in finally. DEFAULT flags add line breaks to long output.
     */
    private fun encodeString(encryString: String): String {
        var encoded: ByteArray = byteArrayOf()
        try {
            encoded = encryString.toByteArray(Charset.forName("UTF-8"))
        } catch (e: UnsupportedEncodingException) {
            e.printStackTrace()
        } finally {
            return Base64.encodeToString(encoded, Base64.DEFAULT)
        }
    }

    companion object {
        fun getTheme(context: Context?) {
            val pref = SharedPref(context!!)
        }

        /**
         * Returns true as soon as any known network, not only the active one, reports CONNECTED,
         * and false if none does.
         */
        fun checkNetwork(activity: Activity): Boolean {
            val cm = activity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            for (ni in cm.allNetworks) {
                val networkInfo = cm.getNetworkInfo(ni)
                if (networkInfo!!.state == NetworkInfo.State.CONNECTED) return true
            }
            return false
        }

        /**
         * This is the inverse of encodeString: Base64 text goes to bytes, and the bytes are read
         * as UTF-8.
         */
        fun decodeBase64(encodeCoded: String): String {
            val data = Base64.decode(encodeCoded.toByteArray(StandardCharsets.UTF_8), Base64.DEFAULT)
            return String(data, Charsets.UTF_8)
        }

        /**
         * The input must be Base64 of Base64 text. The inner call yields the middle layer, and the
         * outer call decodes that.
         */
        fun decrypt(s: String): String =
            decodeBase64(
                decodeBase64(s)
            )

        /**
         * Attaches the bundle from GDPR.getBundleAd as AdMob adapter extras, so every request
         * built here carries it.
         */
        fun getAdRequest(activity: Activity?): AdRequest {
            return AdRequest.Builder().addNetworkExtrasBundle(
                AdMobAdapter::class.java, GDPR.getBundleAd(
                    activity
                )
            ).build()
        }

        /**
         * The banner width is given in dp, computed as pixels divided by density. For example,
         * 1080 px at density 2.75 gives 392 (truncated).
         */
        fun getAdSize(activity: Activity): AdSize {
            val display = activity.windowManager.defaultDisplay
            val outMetrics = DisplayMetrics()
            display.getMetrics(outMetrics)
            val density = outMetrics.density
            val adWidthPixels = outMetrics.widthPixels.toFloat()
            val adWidth = (adWidthPixels / density).toInt()
            return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity, adWidth)
        }

        /**
         * Reads 12-hour "yyyy-MM-dd hh:mm:ss" text and outputs month name, day and year. Null,
         * blank or unparsable input yields an empty string.
         */
        fun getFormatedDateSimple(dateString: String?): String {
            val inputDateFormat: java.text.DateFormat = SimpleDateFormat("yyyy-MM-dd hh:mm:ss")
            val outputDateFormat: java.text.DateFormat = SimpleDateFormat("MMMM dd, yyyy")
            var date: Date? = null
            var str = ""
            if (dateString != null) {
                if (dateString.trim { it <= ' ' } != "") {
                    try {
                        date = inputDateFormat.parse(dateString)
                        str = outputDateFormat.format(date)
                    } catch (e: ParseException) {
                    }
                }
            }
            return str

        }

        /**
         * This blocks while reading, so it must run off the main thread. Returns the body decoded
         * as UTF-8 only on HTTP 200. Any other status or any exception returns null, and the
         * connection is always disconnected.
         */
        fun getJSONString(strUrl: String?): String? {
            var urlConnection: HttpURLConnection? = null
            var data: String? = null
            try {
                val url = URL(strUrl)
                urlConnection = url.openConnection() as HttpURLConnection
                if (urlConnection.responseCode == HttpURLConnection.HTTP_OK) {
                    val inputStream = urlConnection.inputStream
                    val outputStream = ByteArrayOutputStream()
                    var next: Int
                    // The body is copied one byte at a time until read returns -1 at end of
                    // stream.
                    while (inputStream.read().also { next = it } != -1) {
                        outputStream.write(next)
                    }
                    val dataInBytes = outputStream.toByteArray()
                    data = String(dataInBytes)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            } finally {
                urlConnection?.disconnect()
            }
            return data
        }

        /**
         * Parses 24-hour text in the default time zone to epoch milliseconds, returning 0 when
         * parsing fails or the input is null.
         */
        fun timeStringtoMilis(timeString: String?): Long {
            val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
            val mDate: Date
            var timeInMilliseconds: Long = 0
            try {
                mDate = sdf.parse(timeString)
                timeInMilliseconds = mDate.time

            } catch (e: Exception) {
                e.printStackTrace()
            }
            return timeInMilliseconds
        }

        /**
         * The exponent is floor(log base 1000). For example, 1500 gives exp 1, so 1.5 and suffix
         * K, giving "1.5K". 2,500,000 gives "2.5M". The decimal separator follows the default
         * locale.
         */
        fun withSuffix(count: Long): String {
            if (count < 1000) return count.toString()
            val exp = (ln(count.toDouble()) / ln(1000.0)).toInt()
            return String.format("%.1f%c", count / 1000.0.pow(exp.toDouble()), "KMGTPE"[exp - 1])
        }

        /**
         * Checks only the active network and counts connecting as connected. Any exception, such
         * as a failed cast, gives false.
         */
        fun isConnect(context: Context): Boolean {
            var connected = false
            try {
                val cm = context
                    .getSystemService(Context.CONNECTIVITY_SERVICE)
                val nInfo = (cm as ConnectivityManager).activeNetworkInfo
                connected = (nInfo != null && nInfo
                    .isConnected
                        || nInfo != null && nInfo.isConnectedOrConnecting)
            } catch (e: Exception) {
                connected = false
            }
            return connected
        }
    }
}
