/*
 * Selects the one-minute trade duration on a TradeFragment by setting the label "1 min" and
 * duration code 3, then having the fragment apply them; the 15- and 30-second handlers use codes 1
 * and 2.
 */
package app.trade;

import android.view.View;


public final class OneMinuteClickListener implements View.OnClickListener
{
	public final TradeFragment fragment;
	
	public OneMinuteClickListener(TradeFragment tradeFragment)
	{
		this.fragment = tradeFragment;
	}
	
	@Override
	public final void onClick(View v)
	{
		TradeFragment fragment = this.fragment;
		fragment.timeValue = "1 min";
		fragment.selectedDuration = 3;
		fragment.applyTimerDuration();
	}
}
