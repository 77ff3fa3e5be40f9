/*
 * Inflates the set-data screen's layout and looks up its tab row and three tab views once, so
 * callers read them as fields instead of calling findViewById again.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;

import com.google.android.material.tabs.TabLayout;
import com.beldezo.stocktrading.R;

/**
 * View binding of activity_mtrade_setdata: the withdraw tabs and one view per tab.
 */
public final class SetDataBinding
{
	public final View root;
	public final TabLayout tabLayout;
	public final View firstTabView;
	public final View secondTabView;
	public final View thirdTabView;

	private SetDataBinding(View root)
	{
		this.root = root;
		tabLayout = root.findViewById(R.id.tabLayout);
		firstTabView = root.findViewById(R.id.firstTabView);
		secondTabView = root.findViewById(R.id.secondTabView);
		thirdTabView = root.findViewById(R.id.thirdTabView);
	}

	public static SetDataBinding inflate(LayoutInflater inflater)
	{
		// No parent and no attach, so the caller must place root in a window or view itself.
		return new SetDataBinding(inflater.inflate(R.layout.activity_mtrade_setdata, null, false));
	}
}
