/*
 * Click handler shared by two screens, with index choosing the role: 0 closes a TradeFragment's
 * no-internet dialog, and any other value runs the email login of ActivityMtradeApplogin. The
 * target is cast according to index, so a listener built with a mismatched pair fails with
 * ClassCastException on click. The login path reads the trimmed email and password from the view
 * binding and hides the keyboard. It then checks the input in a fixed order, showing one toast for
 * the first failure. Only with a network does it show the loading dialog and start a Firebase
 * email sign-in, whose result goes to LoginCompleteListener.
 */
package app.trade;

import android.util.Patterns;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatDialog;

import app.ads.init.LoadingActivity;

import com.google.firebase.auth.FirebaseAuth;
import com.beldezo.stocktrading.mtradescreen.ActivityMtradeApplogin;

import common.Preconditions;
import databinding.LoginBinding;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import login.LoginCompleteListener;

public final class LoginClickListener implements View.OnClickListener
{
	/**
	 * Selects the onClick branch: 0 for the trade dialog, anything else for login.
	 */
	public final int index;
	/**
	 * Either a TradeFragment or an ActivityMtradeApplogin, matching index.
	 */
	public final Object target;
	
	public LoginClickListener(Object obj, int i)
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
				AppCompatDialog dialog = fragment.dialogNoInt;
				if (dialog != null)
				{
					dialog.dismiss();
					return;
				}
				else
				{
					Intrinsics.throwUninitializedPropertyAccessException("dialogNoInt");
					throw null;
				}
			}
			default:
			{
				ActivityMtradeApplogin activity = (ActivityMtradeApplogin) this.target;
				LoginBinding binding = activity.binding;
				if (binding != null)
				{
					// String.valueOf turns a null text into the four-letter string "null". That
					// string is non-empty, so it then fails the email pattern check.
					String email = StringsKt.trim(String.valueOf(binding.emailInput.getText())).toString();
					// The binding is read again before each use, and each read throws the same way
					// if it is unset.
					binding = activity.binding;
					if (binding != null)
					{
						String password = StringsKt.trim(String.valueOf(binding.passwordInput.getText())).toString();
						binding = activity.binding;
						if (binding != null)
						{
							TextView view = binding.btnWelcome;
							LoadingActivity.hideKeyboard(activity, view);
							// Checks run in this order and stop at the first failure. For example,
							// an empty email with a 3-character password shows only "Please enter
							// email".
							if (email.length() == 0)
							{
								Toast.makeText(activity, "Please enter email", Toast.LENGTH_SHORT).show();
								return;
							}
							if (!Patterns.EMAIL_ADDRESS.matcher(email).matches())
							{
								Toast.makeText(activity, "Please enter valid email", Toast.LENGTH_SHORT).show();
								return;
							}
							if (password.length() == 0)
							{
								Toast.makeText(activity, "Please enter password", Toast.LENGTH_SHORT).show();
								return;
							}
							// After trimming, passwords of 1 to 5 characters are rejected here;
							// exactly 6 passes.
							if (password.length() < 6)
							{
								Toast.makeText(activity, "Please enter 6 character long password", Toast.LENGTH_SHORT).show();
								return;
							}
							if (LoadingActivity.isNetworkAvailable(activity))
							{
								activity.getLoadingDialog().show();
								FirebaseAuth firebaseAuth = activity.firebaseAuth;
								if (firebaseAuth != null)
								{
									Preconditions.checkNotEmpty(email);
									Preconditions.checkNotEmpty(password);
									// The auth object's tenantId is passed along, and the
									// completion listener is built for the same activity that
									// receives it.
									firebaseAuth.signInWithEmail(email, password, firebaseAuth.tenantId, null, false).addOnCompleteListener(activity, new LoginCompleteListener(activity));
									return;
								}
								Intrinsics.throwUninitializedPropertyAccessException("firebaseAuth");
								throw null;
							}
							Toast.makeText(activity, "Please start your Internet", Toast.LENGTH_SHORT).show();
							return;
						}
					}
					Intrinsics.throwUninitializedPropertyAccessException("binding");
					throw null;
				}
				Intrinsics.throwUninitializedPropertyAccessException("binding");
				throw null;
			}
		}
	}
}
