/*
 * Base activity whose onCreate sets up the ad preferences, a private preferences file and a
 * loading dialog that cannot be cancelled. Subclasses must call super.onCreate before touching
 * sharedPreferences or loadingDialog, because both are lateinit and throw
 * UninitializedPropertyAccessException if read earlier. The companion object adds static helpers,
 * callable from Java, for hiding the soft keyboard and checking connectivity.
 */
package app.ads.init

import android.app.Dialog
import android.content.Context
import android.content.SharedPreferences
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.os.Bundle
import android.util.Base64
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.beldezo.stocktrading.R
import com.beldezo.stocktrading.adsLibrary.AdsPref

open class LoadingActivity : AppCompatActivity() {
    var adsPref: AdsPref? = null
    /**
     * The JvmName annotation makes Java callers see the getter as getPrefs() instead of
     * getSharedPreferences(), which Context already declares.
     */
    @get:JvmName("getPrefs") lateinit var sharedPreferences: SharedPreferences
    lateinit var loadingDialog: Dialog
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        adsPref = AdsPref(this)
        sharedPreferences = getSharedPreferences("MyPrefs", MODE_PRIVATE)
        loadingDialog = Dialog(this)
        loadingDialog.setContentView(R.layout.dialog_mtradeloader)
        // Not cancellable, so back presses and outside taps cannot close it; only code can dismiss
        // it.
        loadingDialog.setCancelable(false)
        loadingDialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
    }

    /**
     * Base64.DEFAULT throws IllegalArgumentException on malformed input, and Kotlin's
     * String(ByteArray) reads the decoded bytes as UTF-8.
     */
    fun decodeBase64(encodeValue: ByteArray):String {
        val decoded: ByteArray = Base64.decode(encodeValue, Base64.DEFAULT)
        return String(decoded)
    }

    companion object {
        @JvmStatic fun hideKeyboard(activity: LoadingActivity, textView: TextView) {
            val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(textView.windowToken, 0)
        }

        @JvmStatic fun isNetworkAvailable(context: Context): Boolean {
            val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            // On API 29 and above the check uses NetworkCapabilities; older devices fall back to
            // the NetworkInfo call.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                val network = cm.activeNetwork ?: return false
                val networkCapabilities = cm.getNetworkCapabilities(network) ?: return false
                // Only Wi-Fi, cellular or Ethernet transport counts as available, so a network
                // offering only another transport returns false.
                return when {
                    networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> true
                    networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> true
                    networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> true
                    else -> false
                }
            } else {
                val activeNetwork = cm.activeNetworkInfo
                return activeNetwork != null && activeNetwork.isConnected
            }
        }
    }
}
