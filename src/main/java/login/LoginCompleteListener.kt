package login

import android.content.Intent
import android.widget.Toast
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.auth.AuthResult
import com.beldezo.stocktrading.mtradescreen.ActivityMTradeStockdata
import com.beldezo.stocktrading.mtradescreen.ActivityMtradeApplogin

/**
 * Ends a sign-in: the loader closes; on success the profile is stored and the stock list becomes
 * the new task root, on failure a toast gives the reason.
 */
class LoginCompleteListener(private val activity: ActivityMtradeApplogin) : OnCompleteListener<AuthResult> {
    override fun onComplete(task: Task<AuthResult>) {
        activity.loadingDialog.dismiss()
        if (task.isSuccessful) {
            activity.sharedPreferences.edit()
                .putString("person_mail", task.result.email)
                .putBoolean("isLogin", true)
                .apply()
            val intent = Intent(activity, ActivityMTradeStockdata::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            activity.startActivity(intent)
        } else {
            Toast.makeText(activity, task.exception?.message, Toast.LENGTH_SHORT).show()
        }
    }
}
