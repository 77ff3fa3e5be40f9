// Stand-in for Play Core's component helper: sets a component's enabled state, keeping the app alive.
package x3;

import android.content.ComponentName;
import android.content.pm.PackageManager;

public final class PackageComponentEnabler {
    public static void setComponentEnabled(PackageManager packageManager, ComponentName component, int state) {
        packageManager.setComponentEnabledSetting(component, state, PackageManager.DONT_KILL_APP);
    }
}
