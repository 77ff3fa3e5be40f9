// Stand-in for Material's BottomAppBar: a platform Toolbar with a pending menu (swapped in after a menu animation)
// and the action menu placement: at the start when the FAB is attached at the end, else untranslated.
package com.google.android.material.bottomappbar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Toolbar;
import androidx.appcompat.widget.ActionMenuView;

public class BottomAppBar extends Toolbar {
    public static final int FAB_ALIGNMENT_MODE_END = 1;
    public int pendingMenuResId;

    public BottomAppBar(Context context) {
        this(context, null);
    }

    public BottomAppBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void translateActionMenuView(ActionMenuView actionMenuView, int fabAlignmentMode, boolean fabAttached, boolean addOnLayoutListener) {
        Runnable move = () -> actionMenuView.setTranslationX(
                fabAlignmentMode == FAB_ALIGNMENT_MODE_END && fabAttached ? -actionMenuView.getLeft() : 0);
        if (addOnLayoutListener) actionMenuView.post(move);
        else move.run();
    }
}
