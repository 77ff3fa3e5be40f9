/*
 * Two-role click handler. With index 0, it sets a TradeFragment to the 15-second timeframe (label
 * "15 Sec", duration code 1) and applies it. Any other index treats the target as
 * ActivityMTradeStockdata and dismisses its dialogInfo. The target's type must match index, or the
 * cast fails on click.
 */
package app.trade;

import android.app.Dialog;
import android.view.View;

import com.beldezo.stocktrading.mtradescreen.ActivityMTradeStockdata;

import kotlin.jvm.internal.Intrinsics;

public final class TimeframeClickListener implements View.OnClickListener
{
	public final int index;
	public final Object target;
	
	public TimeframeClickListener(Object obj, int i)
	{
		this.index = i;
		this.target = obj;
	}
	
	@Override
	public final void onClick(View v)
	{
		switch (index)
		{
			case 0:
			{
				TradeFragment fragment = (TradeFragment) this.target;
				fragment.timeValue = "15 Sec";
				fragment.selectedDuration = 1;
				fragment.applyTimerDuration();
				return;
			}
			default:
			{
				ActivityMTradeStockdata activity = (ActivityMTradeStockdata) this.target;
				Dialog dialog = activity.dialogInfo;
				if (dialog != null)
				{
					dialog.dismiss();
					return;
				}
				else
				{
					Intrinsics.throwUninitializedPropertyAccessException("dialogInfo");
					throw null;
				}
			}
		}
	}
}
