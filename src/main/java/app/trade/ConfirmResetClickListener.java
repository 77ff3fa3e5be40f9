/*
 * Yes-button action of the reset-history dialog: it deletes every row of the StockData table
 * through the fragment's database helper, then closes the fragment's dialogInfo dialog.
 */
package app.trade;

import android.app.Dialog;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class ConfirmResetClickListener implements View.OnClickListener
{
	public final UserProfileFragment fragment;
	
	public ConfirmResetClickListener(UserProfileFragment userProfileFragment)
	{
		fragment = userProfileFragment;
	}
	
	@Override
	public final void onClick(View view)
	{
		UserProfileFragment fragment = this.fragment;
		SQLiteOpenHelper db = fragment.databaseHelper;
		if (db != null)
		{
			SQLiteDatabase database = db.getWritableDatabase();
			// With no WHERE clause, every row is removed, but the table and its schema stay.
			database.execSQL("DELETE FROM StockData");
			database.close();
			// The delete has already run by this point, so the rows are gone even if dialogInfo
			// turns out to be unset and the method throws.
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
		else
		{
			Intrinsics.throwUninitializedPropertyAccessException("databaseHelper");
			throw null;
		}
	}
}
