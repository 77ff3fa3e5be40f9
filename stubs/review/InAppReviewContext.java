// Stand-in for Play Core's review service: the app's package and, when the Play Store package
// ("com.android.vending") is installed, the client that runs review requests (on the main thread).
package review;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;

import logging.PlayLogger;

public final class InAppReviewContext {
    public static final PlayLogger logger = new PlayLogger("ReviewService");
    public final Context context;
    public final String packageName;
    public final Handler serviceClient;

    public InAppReviewContext(Context context) {
        this.context = context;
        packageName = context.getPackageName();
        serviceClient = hasPlayStore(context) ? new Handler(Looper.getMainLooper()) : null;
    }

    private static boolean hasPlayStore(Context context) {
        try {
            context.getPackageManager().getPackageInfo("com.android.vending", 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
