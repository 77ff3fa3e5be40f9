/*
 * Click handler that holds a trade page and an index; a click dismisses that page's info dialog,
 * which must already exist.
 */
package handlers;

import android.view.View;

import app.trade.TradeFragment;

/**
 * The button of the trade info dialog: closes it.
 */
public final class IndexedClickListener implements View.OnClickListener {
    public final TradeFragment fragment;
    public final int index;

    public IndexedClickListener(TradeFragment fragment, int index) {
        this.fragment = fragment;
        this.index = index;
    }

    @Override
    public final void onClick(View v) {
        fragment.dialogInfo.dismiss();
    }
}
