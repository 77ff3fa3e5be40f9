// Stand-in for Material's NavigationBarView: a row of the menu's items (one TextView each); a tap or
// setSelectedItemId asks the OnItemSelectedListener and, when it accepts, checks the item. The labels take the
// layout's itemTextColor (a colour state list: the checked item's label is in the selected state).
package com.google.android.material.navigation;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.android.internal.view.menu.MenuBuilder;

public abstract class NavigationBarView extends LinearLayout {
    private final MenuBuilder menu;
    private OnItemSelectedListener listener;
    private int selectedItemId;
    private final ColorStateList itemTextColor;

    public interface OnItemSelectedListener {
        boolean onNavigationItemSelected(MenuItem item);
    }

    public NavigationBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        menu = new MenuBuilder(context);
        TypedArray a = context.obtainStyledAttributes(attrs,
                new int[] {context.getResources().getIdentifier("itemTextColor", "attr", context.getPackageName())});
        itemTextColor = a.getColorStateList(0);
        a.recycle();
    }

    public void inflateMenu(int resId) {
        new MenuInflater(getContext()).inflate(resId, menu);
        for (int i = 0; i < menu.size(); i++) {
            MenuItem item = menu.getItem(i);
            // Each item gets only a text label, where NavigationBarView's item views also show the
            // item's icon.
            TextView view = new TextView(getContext());
            view.setText(item.getTitle());
            view.setGravity(Gravity.CENTER);
            if (itemTextColor != null) view.setTextColor(itemTextColor);
            view.setOnClickListener(v -> select(item));
            addView(view, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
        if (menu.size() > 0) check(menu.getItem(0));
    }

    public int getSelectedItemId() {
        return selectedItemId;
    }

    public void setSelectedItemId(int itemId) {
        MenuItem item = menu.findItem(itemId);
        if (item != null) select(item);
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }

    private void select(MenuItem item) {
        // Tapping the checked item asks this listener again, where NavigationBarView sends a
        // reselection to its OnItemReselectedListener when one is set, which this stub lacks.
        if (listener == null || listener.onNavigationItemSelected(item)) check(item);
    }

    private void check(MenuItem item) {
        selectedItemId = item.getItemId();
        for (int i = 0; i < menu.size(); i++) {
            menu.getItem(i).setCheckable(true).setChecked(menu.getItem(i) == item);
            getChildAt(i).setSelected(menu.getItem(i) == item);
        }
    }
}
