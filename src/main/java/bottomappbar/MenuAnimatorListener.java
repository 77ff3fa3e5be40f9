/*
 * Animator listener that, once a menu animation ends without cancellation, swaps in the
 * BottomAppBar's pending menu and repositions the action menu view. A cancel sets a flag that
 * suppresses the end work, because Animator calls onAnimationEnd after onAnimationCancel.
 */
package bottomappbar;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import androidx.appcompat.widget.ActionMenuView;

import com.google.android.material.bottomappbar.BottomAppBar;

public final class MenuAnimatorListener extends AnimatorListenerAdapter {
    public final BottomAppBar bottomAppBar;
    /**
     * Set by onAnimationCancel and never reset, so each listener instance serves a single run.
     */
    public boolean cancelled;
    public final boolean animateVisible;
    public final ActionMenuView menuView;
    public final int menuPosition;
    
    public MenuAnimatorListener(final BottomAppBar bottomAppBar, final ActionMenuView menuView, final int menuPosition, final boolean animateVisible) {
        this.bottomAppBar = bottomAppBar;
        this.menuView = menuView;
        this.menuPosition = menuPosition;
        this.animateVisible = animateVisible;
    }
    
    @Override
    public void onAnimationCancel(final Animator animator) {
        this.cancelled = true;
    }
    
    @Override
    public void onAnimationEnd(final Animator animator) {
        if (!this.cancelled) {
            // A pendingMenuResId of 0 means no menu is waiting. A non-zero id is used once: it is
            // reset to 0, the current menu is cleared and the new one is inflated.
            final int menuResId = bottomAppBar.pendingMenuResId;
            boolean hasPendingMenu = false;
            if (menuResId != 0) {
                hasPendingMenu = true;
            }
            if (menuResId != 0) {
                bottomAppBar.pendingMenuResId = 0;
                bottomAppBar.getMenu().clear();
                bottomAppBar.inflateMenu(menuResId);
            }
            // Runs whether or not a menu was swapped; hasPendingMenu tells the bar which case
            // occurred.
            this.bottomAppBar.translateActionMenuView(this.menuView, this.menuPosition, this.animateVisible, hasPendingMenu);
        }
    }
}
