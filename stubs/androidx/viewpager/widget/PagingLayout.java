// Part of the ViewPager / ViewPager2 stand-ins (no AndroidX class): shows the page at currentItem only
// and turns the page on a horizontal swipe.
package androidx.viewpager.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Unlike ViewPager, this ignores smoothScroll and switches the page at once. A swipe acts only
 * when the finger lifts, and no page follows the drag or flings by speed.
 */
public abstract class PagingLayout extends FrameLayout {
    protected int current;
    private float downX;
    private final int touchSlop;

    public PagingLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    protected abstract int pageCount();

    /** The view of the page at position, once it exists. */
    protected abstract View pageView(int position);

    protected abstract ViewGroup pageHolder();

    protected abstract void pageSelected(int position);

    public int getCurrentItem() {
        return current;
    }

    public void setCurrentItem(int item) {
        setCurrentItem(item, true);
    }

    public void setCurrentItem(int item, boolean smoothScroll) {
        item = Math.max(0, Math.min(item, pageCount() - 1));
        boolean changed = item != current;
        current = item;
        showCurrent();
        if (changed) pageSelected(item);
    }

    protected void showCurrent() {
        View shown = pageView(current);
        ViewGroup holder = pageHolder();
        for (int i = 0; i < holder.getChildCount(); i++) {
            View child = holder.getChildAt(i);
            child.setVisibility(child == shown ? VISIBLE : GONE);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) downX = ev.getX();
        return ev.getActionMasked() == MotionEvent.ACTION_MOVE && Math.abs(ev.getX() - downX) > touchSlop;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) downX = ev.getX();
        if (ev.getActionMasked() == MotionEvent.ACTION_UP) {
            float dx = ev.getX() - downX;
            if (dx < -touchSlop) setCurrentItem(current + 1);
            else if (dx > touchSlop) setCurrentItem(current - 1);
        }
        return true;
    }
}
