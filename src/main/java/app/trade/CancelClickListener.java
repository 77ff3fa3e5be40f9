/*
 * Click handler that closes the profile fragment's dialogInfo dialog. The field is read at click
 * time, so it must already be assigned; an unset one raises Kotlin's
 * UninitializedPropertyAccessException.
 */
package app.trade;

import android.app.Dialog;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class CancelClickListener implements View.OnClickListener
{
	public final UserProfileFragment fragment;
	
	public CancelClickListener(UserProfileFragment userProfileFragment)
	{
		fragment = userProfileFragment;
	}
	
	@Override
	public final void onClick(View view)
	{
		UserProfileFragment fragment = this.fragment;
		Dialog dialog = fragment.dialogInfo;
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
