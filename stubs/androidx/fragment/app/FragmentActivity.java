// Stand-in for androidx.fragment.app.FragmentActivity: a platform Activity whose support fragment manager wraps the platform one.
package androidx.fragment.app;

import android.app.Activity;
import android.os.Bundle;
import androidx.lifecycle.ProcessLifecycleOwner;

public class FragmentActivity extends Activity {
    private FragmentManager fragmentManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ProcessLifecycleOwner.get();
        super.onCreate(savedInstanceState);
    }

    public FragmentManager getSupportFragmentManager() {
        if (fragmentManager == null) fragmentManager = new FragmentManager(getFragmentManager());
        return fragmentManager;
    }
}
