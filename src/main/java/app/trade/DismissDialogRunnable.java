/*
 * Runnable that restarts the trade screen's price feed. It replaces the fragment's simulator with
 * a new PriceSimulator built from basePrice and refills the price history. Then it closes the info
 * dialog and shows the kline graph.
 */
package app.trade;

import android.view.View;

import androidx.appcompat.app.AppCompatDialog;

import kotlin.jvm.internal.Intrinsics;

public final class DismissDialogRunnable implements Runnable
{
	public final TradeFragment fragment;
	
	public DismissDialogRunnable(TradeFragment tradeFragment)
	{
		fragment = tradeFragment;
	}
	
	@Override
	public final void run()
	{
		TradeFragment fragment = this.fragment;
		fragment.simulator = new TradeFragment.PriceSimulator(fragment.basePrice);
		fragment.seedPriceHistory();
		AppCompatDialog dialog = fragment.dialogInfo;
		if (dialog != null)
		{
			dialog.dismiss();
			// The graph becomes visible only after the dialog is dismissed; if dialogInfo is
			// unset, the method throws and the graph keeps its previous visibility.
			fragment.getKlineGraph().setVisibility(View.VISIBLE);
			return;
		}
		else
		{
			Intrinsics.throwUninitializedPropertyAccessException("dialogInfo");
			throw null;
		}
	}
}
