package app.trade;

import android.app.Dialog;
import android.view.View;

import com.beldezo.stocktrading.mtradescreen.ActivityMTradeStockdata;


/**
 * Index 0 picks the 30-second timeframe with duration code 2. Other indexes close the exit
 * dialog and finish the activity.
 */
public final class Timeframe30ClickListener implements View.OnClickListener
{
	public final int index;
	public final Object target;
	
	public Timeframe30ClickListener(Object obj, int i)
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
				fragment.timeValue = "30 Sec";
				fragment.selectedDuration = 2;
				fragment.applyTimerDuration();
				return;
			}
			default:
			{
				ActivityMTradeStockdata activity = (ActivityMTradeStockdata) this.target;
				Dialog dialog = activity.getExitDialog();
				// The dialog is dismissed before finish so it does not outlive the finishing
				// activity's window.
				dialog.dismiss();
				activity.finish();
				return;
			}
		}
	}
}
