/*
 * Click handler with two roles chosen by index. Index 0 builds and shows the trade fragment's
 * information dialog. Any other value creates a guest profile in the started activity's
 * preferences and opens the stock-data screen as a fresh task. The dialog text comes from two
 * Base64 strings decoded by the fragment, with titleValue placed between them, and its retry
 * button gets IndexedClickListener with index 1.
 */
package app.trade;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import app.ads.init.LoadingActivity;

import com.safedk.android.utils.Logger;
import com.beldezo.stocktrading.R;
import com.beldezo.stocktrading.mtradescreen.ActivityMTradeStarted;
import com.beldezo.stocktrading.mtradescreen.ActivityMTradeStockdata;

import handlers.IndexedClickListener;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Charsets;
import random.RandomBase;

public final class MultiClickListener implements View.OnClickListener
{
	/**
	 * 0 selects the info dialog; any other value selects the guest login.
	 */
	public final int index;
	/**
	 * A TradeFragment for index 0, otherwise an ActivityMTradeStarted; a mismatch fails at the
	 * cast.
	 */
	public final Object target;
	
	public MultiClickListener(Object obj, int i)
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
				TradeFragment fragment = (TradeFragment) target;
				AlertDialog.Builder builder = new AlertDialog.Builder(fragment.requireContext());
				LayoutInflater layoutInflater = LayoutInflater.from(fragment.requireContext());
				View layout = layoutInflater.inflate(R.layout.dialog_mtradeinformation, null);
				builder.setView(layout);
				TextView txt = layout.findViewById(R.id.txt_info);
				TextView btnOk = layout.findViewById(R.id.btn_retry);
				// Both byte arrays hold UTF-8 Base64 text, which the fragment's decodeBase64 turns
				// into the displayed sentence parts.
				byte[] data = "Q2xpY2sgb24gdGhlIFVwIG9yIERvd24gYnV0dG9uIHRvIHByZWRpY3QgdGhlIHByaWNlIG9mICA=".getBytes(Charsets.UTF_8);
				String message = fragment.decodeBase64(data) + fragment.titleValue;
				data = "IHdoaWNoIHByaWNlIGlzIGdvaW5nIHVwIG9yIGRvd24gb2Ygc2VsZWN0ZWQgdGltZSBkdXJhdGlvbi4gSWYgeW91ciBwcmVkaWN0aW9uIGlzIGNvcnJlY3QgdGhlbiB5b3Ugd2lsbCBnZXQgKyQwLjUwIG90aGVyd2lzZSBjdXQgdGhlIC0kMC41MCBmcm9tIHlvdXIgY3VycmVudCB3YWxsZXQgYmFsYW5jZS4=".getBytes(Charsets.UTF_8);
				message = message + fragment.decodeBase64(data);
				txt.setText(message);
				btnOk.setOnClickListener(new IndexedClickListener(fragment, 1));
				// The dialog is stored on the fragment before it is shown, so later handlers that
				// read fragment.dialogInfo get this instance.
				fragment.dialogInfo = builder.create();
				// getWindow may return null, hence the check. The transparent background lets the
				// inflated layout's own background show.
				Window window = fragment.dialogInfo.getWindow();
				if (window != null) {
					window.setBackgroundDrawableResource(R.color.colorTransparent);
				}
				Dialog dialog = fragment.dialogInfo;
				if (dialog != null)
					dialog.show();
				else
				{
					Intrinsics.throwUninitializedPropertyAccessException("dialogInfo");
					throw null;
				}
				return;
			}
			default:
			{
				LoadingActivity activity = (ActivityMTradeStarted) target;
				// One number feeds the id, name and mail. For example, 4821 gives id "4821" and
				// name "User4821".
				int randomInt = RandomBase.Default.nextIntInRange(1000, 10000);
				SharedPreferences.Editor prefEdit = activity.getPrefs().edit();
				prefEdit.putString("person_id", String.valueOf(randomInt));
				prefEdit.putString("person_name", "User" + randomInt);
				prefEdit.putString("person_mail", "user" + randomInt + "@gmail.com");
				prefEdit.putFloat("person_balance", 0.0F);
				prefEdit.putBoolean("isLogin", true);
				// apply writes to disk asynchronously, but the new values are already visible in
				// memory to readers of the same preferences.
				prefEdit.apply();
				Intent intent = new Intent(activity, ActivityMTradeStockdata.class);
				// NEW_TASK together with CLEAR_TASK discards the existing back stack, so Back from
				// the stock-data screen does not return here.
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
				MultiClickListener.startActivity(activity, intent);
				return;
			}
		}
	}
	
	/**
	 * Wraps Context.startActivity. It logs a fixed call-signature line, returns without effect for
	 * a null intent, and otherwise starts the activity.
	 */
	public static void startActivity(Context context, Intent intent)
	{
		Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
		if(intent == null)
		{
			return;
		}
		context.startActivity(intent);
	}
}
