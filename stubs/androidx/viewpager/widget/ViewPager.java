// Stand-in for androidx.viewpager.widget.ViewPager: makes the pages around currentItem, shows the current one,
// pages by swipe and tells its OnPageChangeListeners.
package androidx.viewpager.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import java.util.ArrayList;
import java.util.List;

public class ViewPager extends PagingLayout {
    private PagerAdapter adapter;
    private final SparseArray<Object> items = new SparseArray<>();
    private final List<OnPageChangeListener> listeners = new ArrayList<>();
    private boolean populating;

    public interface OnPageChangeListener {
        void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

        void onPageSelected(int position);

        void onPageScrollStateChanged(int state);
    }

    public ViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(PagerAdapter adapter) {
        this.adapter = adapter;
        items.clear();
        current = 0;
        showCurrent();
    }

    public PagerAdapter getAdapter() {
        return adapter;
    }

    public void addOnPageChangeListener(OnPageChangeListener listener) {
        listeners.add(listener);
    }

    @Override
    protected int pageCount() {
        return adapter == null ? 0 : adapter.getCount();
    }

    @Override
    protected View pageView(int position) {
        if (adapter == null) return null;
        if (!populating) {
            populating = true;
            for (int p = Math.max(0, position - 1); p <= position + 1 && p < pageCount(); p++) {
                // Pages are made for this position and its neighbours but never removed through
                // destroyItem, and startUpdate and finishUpdate are never called, unlike
                // ViewPager, which does both while it populates.
                if (items.get(p) == null) items.put(p, adapter.instantiateItem(this, p));
            }
            populating = false;
        }
        Object item = items.get(position);
        for (int i = 0; i < getChildCount(); i++) {
            if (item != null && adapter.isViewFromObject(getChildAt(i), item)) return getChildAt(i);
        }
        return null;
    }

    @Override
    protected ViewGroup pageHolder() {
        return this;
    }

    @Override
    protected void pageSelected(int position) {
        for (OnPageChangeListener listener : new ArrayList<>(listeners)) listener.onPageSelected(position);
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        if (!populating) showCurrent();
    }
}
