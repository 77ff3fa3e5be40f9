/*
 * Opens the reset-history confirmation on a UserProfileFragment. It inflates the dialog layout,
 * wires No to CancelClickListener and Yes to ConfirmResetClickListener, then stores the created
 * AlertDialog in the fragment's dialogInfo and shows it. Both button handlers dismiss through that
 * same field, so the field must be assigned before either button can be pressed. Showing the
 * dialog last makes sure of this.
 */
package app.trade;

import android.app.AlertDialog;
import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.beldezo.stocktrading.R;

import kotlin.jvm.internal.Intrinsics;

public final class ResetHistoryClickListener implements View.OnClickListener
{
	public final UserProfileFragment fragment;
	
	public ResetHistoryClickListener(UserProfileFragment userProfileFragment)
	{
		fragment = userProfileFragment;
	}
	
	@Override
	public final void onClick(View view)
	{
		UserProfileFragment fragment = this.fragment;
		AlertDialog.Builder builder = new AlertDialog.Builder(fragment.requireContext());
		LayoutInflater layoutInflater = LayoutInflater.from(fragment.requireContext());
		View layout = layoutInflater.inflate(R.layout.dialog_mtraderesethistory, null);
		builder.setView(layout);
		TextView txtYes = layout.findViewById(R.id.txt_yes);
		TextView txtNo = layout.findViewById(R.id.txt_no);
		// Handlers receive the fragment, not the dialog, and read dialogInfo only when clicked, so
		// building them before the dialog exists works.
		txtNo.setOnClickListener(new CancelClickListener(fragment));
		txtYes.setOnClickListener(new ConfirmResetClickListener(fragment));
		AlertDialog alertDialog = builder.create();
		fragment.dialogInfo = alertDialog;
		Window window = alertDialog.getWindow();
		// getWindow can return null, so the transparent background is applied only when a window
		// is present.
		if (window != null)
			window.setBackgroundDrawableResource(R.color.colorTransparent);
		Dialog dialog = fragment.dialogInfo;
		if (dialog != null)
		{
			dialog.show();
			return;
		}
		else
		{
			Intrinsics.throwUninitializedPropertyAccessException("dialogInfo");
			throw null;
		}
	}
}
