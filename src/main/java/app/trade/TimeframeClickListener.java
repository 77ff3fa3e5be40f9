package app.trade;

import android.app.Dialog;
import android.view.View;

import com.beldezo.stocktrading.mtradescreen.ActivityMTradeStockdata;

import kotlin.jvm.internal.Intrinsics;

/**
 * Index 0 picks the 15-second timeframe on a TradeFragment. Other indexes dismiss the info dialog
 * of an ActivityMTradeStockdata.
 */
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
				TradeFragment timeframe = (TradeFragment) this.target;
				int i = TradeFragment.DEFAULT_INDEX;
				Intrinsics.checkNotNullParameter(timeframe, "this$0");
				// The label and duration code 1 are both set before applyTimerDuration is called.
				timeframe.timeValue = "15 Sec";
				timeframe.selectedDuration = 1;
				timeframe.applyTimerDuration();
				return;
			}
			default:
			{
				ActivityMTradeStockdata timeframe1 = (ActivityMTradeStockdata) this.target;
				int i = ActivityMTradeStockdata.DEFAULT_INDEX;
				Intrinsics.checkNotNullParameter(timeframe1, "this$0");
				Dialog dialog = timeframe1.dialogInfo;
				if (dialog != null)
				{
					dialog.dismiss();
					return;
				}
				else
				{
					// Reached when dialogInfo was never assigned. It throws rather than returning.
					Intrinsics.throwUninitializedPropertyAccessException("dialogInfo");
					throw null;
				}
			}
		}
	}
}
