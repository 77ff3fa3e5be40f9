package app.click

import android.content.Intent
import android.view.View
import app.trade.UserProfileFragment
import com.beldezo.stocktrading.mtradescreen.ActivityMTradeStarted

/**
 * Logs out of the profile page: the stored profile and sign-in are cleared and the start screen
 * becomes the new task root.
 */
class LogoutClickListener(private val target: Any, private val index: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        val fragment = target as UserProfileFragment
        fragment.sharedPreferences.edit().clear().apply()
        val intent = Intent(fragment.requireContext(), ActivityMTradeStarted::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        fragment.startActivity(intent)
    }
}
