/*
 * A tap opens ActivityMTradeSetData on top of the profile page, which stays on the back stack.
 */
package app.trade;

import android.content.Intent;
import android.view.View;

import com.beldezo.stocktrading.mtradescreen.ActivityMTradeSetData;

/**
 * Opens the withdraw screen from the profile page.
 */
public final class WithdrawClickListener implements View.OnClickListener
{
	public final UserProfileFragment fragment;

	public WithdrawClickListener(UserProfileFragment userProfileFragment)
	{
		fragment = userProfileFragment;
	}

	@Override
	public final void onClick(View view)
	{
		// requireContext throws IllegalStateException if the fragment is no longer attached when
		// the tap arrives.
		fragment.startActivity(new Intent(fragment.requireContext(), ActivityMTradeSetData.class));
	}
}
