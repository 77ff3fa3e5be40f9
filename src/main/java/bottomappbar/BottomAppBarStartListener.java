/*
 * Animator listener bound to the BottomAppBar passed to its constructor. It acts only when an
 * animation starts; the other callbacks keep the adapter's empty defaults.
 */
package bottomappbar;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.google.android.material.bottomappbar.BottomAppBar;

public final class BottomAppBarStartListener extends AnimatorListenerAdapter {
    public final BottomAppBar bar;
    
    public BottomAppBarStartListener(final BottomAppBar bar) {
        this.bar = bar;
    }
    
    @Override
    public void onAnimationStart(final Animator animator) {
        this.bar.getClass();
        throw null;
    }
}
