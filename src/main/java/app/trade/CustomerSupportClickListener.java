/*
 * A tap on the profile page's support button starts a mail to the address in
 * R.string.support_mail.
 */
package app.trade;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.beldezo.stocktrading.R;

/**
 * Opens a mail to the support address.
 */
public final class CustomerSupportClickListener implements View.OnClickListener
{
	public final UserProfileFragment fragment;

	public CustomerSupportClickListener(UserProfileFragment userProfileFragment)
	{
		fragment = userProfileFragment;
	}

	@Override
	public final void onClick(View view)
	{
		// SENDTO with a mailto URI is answered only by mail apps, and startActivity throws
		// ActivityNotFoundException when none is installed.
		fragment.startActivity(new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + fragment.getString(R.string.support_mail))));
	}
}
