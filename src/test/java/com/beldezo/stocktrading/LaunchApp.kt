/*
 * Builds each screen from the intent the previous one started and gives it ten simulated seconds
 * on the main looper. Each screen is then printed as an indented tree of its visible, non-empty
 * text views. The walk ends when a screen starts nothing.
 */
package com.beldezo.stocktrading

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.robolectric.RuntimeEnvironment
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * Starts the app in its host (Robolectric) as a launcher would and follows its own navigation,
 * printing each screen: `mvn -q test -Dtest=LaunchApp`. Not one of the suite's tests.
 */
@RunWith(RobolectricTestRunner::class)
class LaunchApp {
    @Test
    fun launch() {
        val context = RuntimeEnvironment.getApplication()
        var intent: Intent? = context.packageManager.getLaunchIntentForPackage(context.packageName)
        var screens = 0
        // screens++ < 5 lets at most five screens through: counts 0 to 4 pass, and 5 stops a loop
        // of screens that keep starting one another.
        while (intent != null && screens++ < 5) {
            val cls = Class.forName(intent.component!!.className).asSubclass(Activity::class.java)
            val activity = Robolectric.buildActivity(cls, intent).setup().get()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10))
            println("== screen ${cls.simpleName}${if (activity.isFinishing) " (finished)" else ""}")
            print(activity.window.decorView, "  ")
            intent = shadowOf(activity).nextStartedActivity
        }
    }

    private fun print(view: View, indent: String) {
        // A hidden view is skipped together with all its children.
        if (view.visibility != View.VISIBLE) return
        // Buttons and edit fields are TextViews, so their labels print too.
        if (view is TextView && view.text.isNotEmpty()) println("$indent${view.javaClass.simpleName}: ${view.text}")
        if (view is ViewGroup) for (i in 0 until view.childCount) print(view.getChildAt(i), "$indent  ")
    }
}
