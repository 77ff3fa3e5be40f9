/*
 * Covers the way into the app: the intro slides, the start screen's guest button, and the sign-in
 * form from its field checks through a successful and a refused sign-in. Sign-in finishes
 * asynchronously, so those tests submit the form and then idle the main looper. Only after that do
 * they check the loading dialog, the stored preferences and the next activity. Both successful
 * entries open the stock list as the root of a new task.
 */
package com.beldezo.stocktrading.mtradescreen

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.view.inputmethod.InputMethodManager
import com.beldezo.stocktrading.R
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
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class SignInFlowTest {
    private val prefs get() = RuntimeEnvironment.getApplication().getSharedPreferences("MyPrefs", Context.MODE_PRIVATE)
    /**
     * Both task flags together; every entry into the stock list must carry the two of them.
     */
    private val newRoot = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK

    private fun openSignIn(): ActivityMtradeApplogin {
        val start = Robolectric.buildActivity(ActivityMTradeStarted::class.java).setup().get()
        start.findViewById<View>(R.id.btn_signin).performClick()
        val next = shadowOf(start).nextStartedActivity
        assertEquals(ActivityMtradeApplogin::class.java.name, next.component!!.className)
        // The login activity is built from the recorded intent, so it starts exactly as the start
        // screen launched it.
        return Robolectric.buildActivity(ActivityMtradeApplogin::class.java, next).setup().get()
    }

    private fun submit(login: ActivityMtradeApplogin, email: String, password: String) {
        login.binding.emailInput.setText(email)
        login.binding.passwordInput.setText(password)
        // The click runs validation and, when the fields pass, the sign-in itself.
        login.binding.btnWelcome.performClick()
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // text measured as on a device
    fun introShowsTheStartButtonOnTheLastSlideOnly() {
        val intro = Robolectric.buildActivity(ActivityMTradeIntroslider::class.java).setup().get()
        val pager = intro.binding.viewPager
        // There are three slides, and the start button stays hidden until the third is shown.
        assertEquals(3, pager.adapter!!.itemCount)
        assertEquals(View.GONE, intro.binding.lastPageView.visibility)
        pager.currentItem = 2
        assertEquals(View.VISIBLE, intro.binding.lastPageView.visibility)
        // Both lines of the last slide's subtitle show whole, above the start button.
        shadowOf(Looper.getMainLooper()).idle()
        // Child 0 of the ViewPager2 is its inner RecyclerView. That view's child 2 is the third
        // slide, which is laid out once the looper has idled.
        val subtitle = (pager.getChildAt(0) as ViewGroup).getChildAt(2).findViewById<TextView>(R.id.txt_subtitle)
        // Returns the y coordinate of a view's top edge in the window.
        fun top(v: View) = IntArray(2).also { v.getLocationInWindow(it) }[1]
        assertEquals(2, subtitle.lineCount)
        // The subtitle's bottom must fit inside the pager and sit no lower than the top of the
        // start button.
        assertTrue(top(subtitle) + subtitle.height <= top(pager) + pager.height)
        assertTrue(top(subtitle) + subtitle.height <= top(intro.binding.lastPageView))
        pager.currentItem = 1
        // Leaving the last slide hides the button again.
        assertEquals(View.GONE, intro.binding.lastPageView.visibility)
        pager.currentItem = 2
        intro.binding.lastPageView.performClick()
        assertEquals(ActivityMTradeStarted::class.java.name, shadowOf(intro).nextStartedActivity.component!!.className)
        // The intro finishes after opening the start screen, so back does not return to it.
        assertTrue(intro.isFinishing)
    }

    @Test
    fun guestButtonStoresARandomProfileAndOpensTheStockList() {
        val start = Robolectric.buildActivity(ActivityMTradeStarted::class.java).setup().get()
        start.findViewById<View>(R.id.btn_guest).performClick()
        // The id is stored as a string and must lie in 1000..9999. The name and mail are both
        // built from it.
        val id = prefs.getString("person_id", null)!!.toInt()
        assertTrue(id in 1000..9999)
        assertEquals("User$id", prefs.getString("person_name", null))
        assertEquals("user$id@gmail.com", prefs.getString("person_mail", null))
        // The balance starts at zero; the -1 default would show only if it were never written.
        assertEquals(0f, prefs.getFloat("person_balance", -1f), 0f)
        assertTrue(prefs.getBoolean("isLogin", false))
        val next = shadowOf(start).nextStartedActivity
        assertEquals(ActivityMTradeStockdata::class.java.name, next.component!!.className)
        assertEquals(newRoot, next.flags and newRoot)
    }

    @Test
    fun signInChecksStopAtTheFirstFailureWithTheKeyboardHidden() {
        val login = openSignIn()
        val imm = login.getSystemService(InputMethodManager::class.java)
        // The cases come in the order the form checks them. A blank field counts as empty, and the
        // password needs at least 6 characters, so 5 fails.
        val cases = listOf(
            Triple(" ", "demo1234", "Please enter email"),
            Triple("demo@", "demo1234", "Please enter valid email"),
            Triple("demo@stocktrading.test", " ", "Please enter password"),
            Triple("demo@stocktrading.test", "12345", "Please enter 6 character long password")
        )
        for ((email, password, toast) in cases) {
            // The keyboard is shown before each submit, so the check below that it is hidden
            // proves the submit hid it.
            imm.showSoftInput(login.binding.emailInput, 0)
            submit(login, email, password)
            assertEquals(toast, ShadowToast.getTextOfLatestToast())
            assertFalse(shadowOf(imm).isSoftInputVisible)
        }
        // Valid fields with no active network: the internet check runs after the field checks and
        // stops before the loader or any activity.
        shadowOf(login.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)
        submit(login, "demo@stocktrading.test", "demo1234")
        assertEquals("Please start your Internet", ShadowToast.getTextOfLatestToast())
        assertFalse(login.loadingDialog.isShowing)
        assertNull(shadowOf(login).nextStartedActivity)
    }

    @Test
    fun signInWithTheShippedAccountStoresTheProfileAndOpensTheStockList() {
        val login = openSignIn()
        // Spaces around the mail are trimmed both before sign-in and before the mail is stored.
        submit(login, " demo@stocktrading.test ", "demo1234")
        // The loader stays up until the sign-in result is delivered on the main looper.
        assertTrue(login.loadingDialog.isShowing)
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(login.loadingDialog.isShowing)
        assertEquals("demo@stocktrading.test", prefs.getString("person_mail", null))
        assertTrue(prefs.getBoolean("isLogin", false))
        val next = shadowOf(login).nextStartedActivity
        assertEquals(ActivityMTradeStockdata::class.java.name, next.component!!.className)
        assertEquals(newRoot, next.flags and newRoot)
    }

    @Test
    fun aRefusedSignInClosesTheLoaderAndSaysWhy() {
        val login = openSignIn()
        submit(login, "demo@stocktrading.test", "wrong-password")
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(login.loadingDialog.isShowing)
        // The toast shows the error message from the refused sign-in.
        assertEquals("The password is invalid or the user does not have a password.", ShadowToast.getTextOfLatestToast())
        // A refusal stores no login.
        assertFalse(prefs.getBoolean("isLogin", false))
        assertNull(shadowOf(login).nextStartedActivity)
    }
}
