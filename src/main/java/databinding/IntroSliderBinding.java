/*
 * Inflates the intro layout once and looks up its pager and button, so the activity reads them as
 * fields.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import com.beldezo.stocktrading.R;

/**
 * View binding of activity_mtrade_introslider: the slide pager and the last page's button.
 */
public final class IntroSliderBinding
{
	public final View root;
	public final ViewPager2 viewPager;
	public final TextView lastPageView;

	private IntroSliderBinding(View root)
	{
		this.root = root;
		viewPager = root.findViewById(R.id.viewPager);
		lastPageView = root.findViewById(R.id.lastPageView);
	}

	public static IntroSliderBinding inflate(LayoutInflater inflater)
	{
		// The layout is inflated with no parent and not attached, and setContentView on the root
		// attaches it later.
		return new IntroSliderBinding(inflater.inflate(R.layout.activity_mtrade_introslider, null, false));
	}
}
