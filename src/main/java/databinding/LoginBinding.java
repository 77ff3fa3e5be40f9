/*
 * Inflates the login layout once and looks up its two inputs and its button, so the activity and
 * its listeners reach them as fields.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.beldezo.stocktrading.R;

/**
 * View binding of activity_mtrade_applogin: the sign-in form.
 */
public final class LoginBinding
{
	public final View root;
	public final EditText emailInput;
	public final EditText passwordInput;
	public final TextView btnWelcome;

	private LoginBinding(View root)
	{
		this.root = root;
		// Each lookup gives null if the layout has no view with that id.
		emailInput = root.findViewById(R.id.emailInput);
		passwordInput = root.findViewById(R.id.passwordInput);
		btnWelcome = root.findViewById(R.id.btnWelcome);
	}

	public static LoginBinding inflate(LayoutInflater inflater)
	{
		// No parent is given, so the root is attached only when the activity sets it as its
		// content.
		return new LoginBinding(inflater.inflate(R.layout.activity_mtrade_applogin, null, false));
	}
}
