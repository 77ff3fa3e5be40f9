// Stand-in for androidx.viewpager2.widget.ViewPager2: a RecyclerView of the adapter's pages showing the one at
// currentItem; pages by swipe and tells its OnPageChangeCallbacks (onPageSelected of the first page at first layout).
package androidx.viewpager2.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagingLayout;
import java.util.ArrayList;
import java.util.List;

public final class ViewPager2 extends PagingLayout {
    private final RecyclerView pages;
    private final List<OnPageChangeCallback> callbacks = new ArrayList<>();
    private boolean firstSelected;

    public abstract static class OnPageChangeCallback {
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        public void onPageSelected(int position) {
        }

        public void onPageScrollStateChanged(int state) {
        }
    }

    public ViewPager2(Context context, AttributeSet attrs) {
        super(context, attrs);
        pages = new RecyclerView(context);
        addView(pages, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setAdapter(RecyclerView.Adapter adapter) {
        // A null adapter throws at the next line here, where ViewPager2 accepts null; the observer
        // set on a previous adapter also stays registered, where ViewPager2 unregisters it.
        pages.setAdapter(adapter);
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                setCurrentItem(current, false);
            }
        });
        current = 0;
        showCurrent();
    }

    public RecyclerView.Adapter getAdapter() {
        return pages.getAdapter();
    }

    public void registerOnPageChangeCallback(OnPageChangeCallback callback) {
        callbacks.add(callback);
    }

    @Override
    protected int pageCount() {
        return pages.getAdapter() == null ? 0 : pages.getAdapter().getItemCount();
    }

    @Override
    protected View pageView(int position) {
        return pages.getChildAt(position);
    }

    @Override
    protected ViewGroup pageHolder() {
        return pages;
    }

    @Override
    protected void pageSelected(int position) {
        firstSelected = true;
        for (OnPageChangeCallback callback : new ArrayList<>(callbacks)) callback.onPageSelected(position);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (!firstSelected && pageCount() > 0) pageSelected(current);
    }
}
