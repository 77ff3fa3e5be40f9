// Stands in for Firebase Messaging's wake-lock holder: completing a wakeful intent releases the lock held for it.
package v5;

import android.content.Intent;
import android.os.PowerManager;

public final class WakefulIntents {
    public static final String EXTRA_WAKEFUL = "com.google.firebase.iid.WakeLockHolder.wakefulintent";
    public static PowerManager.WakeLock wakeLock;

    public static synchronized void complete(Intent intent) {
        if (wakeLock != null && intent.getBooleanExtra(EXTRA_WAKEFUL, false)) {
            intent.putExtra(EXTRA_WAKEFUL, false);
            wakeLock.release();
        }
    }
}
