// Stand-in for a press-animation library's view animator: shrinks the view while pressed.
package e7

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View
import java.lang.ref.WeakReference

/**
 * The listener returns false, so the view still handles the touch and its clicks; a view that is
 * already collected gets no listener.
 */
class ViewAnimator(view: View) {
    val viewReference = WeakReference(view)
    var scale = 1f
    var pushDuration = 0L
    var releaseDuration = 0L

    @SuppressLint("ClickableViewAccessibility")
    fun attachTouchListener() {
        viewReference.get()?.setOnTouchListener { v, event ->
            when (event.actionMasked) {
                MotionEvent.ACTION_DOWN ->
                    v.animate().scaleX(scale).scaleY(scale).setDuration(pushDuration).start()
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL ->
                    v.animate().scaleX(1f).scaleY(1f).setDuration(releaseDuration).start()
            }
            false
        }
    }
}
