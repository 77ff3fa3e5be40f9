/*
 * Click handler that dismisses the UserProfileFragment's dialogInfo. It does the same job as
 * CancelClickListener, but ends by falling through instead of returning early.
 */
package app.trade;

import android.app.Dialog;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class DismissClickListener implements View.OnClickListener
{
	public final UserProfileFragment fragment;
	
	public DismissClickListener(UserProfileFragment userProfileFragment)
	{
		fragment = userProfileFragment;
	}
	
	@Override
	public final void onClick(View view)
	{
		UserProfileFragment fragment = this.fragment;
		Dialog dialog = fragment.dialogInfo;
		// A null here means the Kotlin lateinit property was never assigned, which is reported as
		// UninitializedPropertyAccessException.
		if (dialog != null)
			dialog.dismiss();
		else
		{
			Intrinsics.throwUninitializedPropertyAccessException("dialogInfo");
			throw null;
		}
	}
}
