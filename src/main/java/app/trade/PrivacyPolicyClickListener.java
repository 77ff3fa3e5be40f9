/*
 * A tap opens the link in R.string.privacy_policy_link with ACTION_VIEW, so whichever app handles
 * that URI shows it.
 */
package app.trade;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.beldezo.stocktrading.R;

/**
 * Opens the privacy policy link in a browser.
 */
public final class PrivacyPolicyClickListener implements View.OnClickListener
{
	public final UserProfileFragment fragment;

	public PrivacyPolicyClickListener(UserProfileFragment userProfileFragment)
	{
		fragment = userProfileFragment;
	}

	@Override
	public final void onClick(View view)
	{
		// The string needs a scheme to resolve, and startActivity throws ActivityNotFoundException
		// when no app handles it.
		fragment.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(fragment.getString(R.string.privacy_policy_link))));
	}
}
