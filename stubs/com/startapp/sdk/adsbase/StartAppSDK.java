// Stand-in for Start.io's StartAppSDK: keeps the user's consent; serves no ads.
package com.startapp.sdk.adsbase;

import android.content.Context;
import android.util.Log;

public class StartAppSDK {
    public static void setUserConsent(Context context, String type, long timestamp, boolean enabled) {
        Log.i("StartAppSDK", "consent " + type + "=" + enabled + " at " + timestamp);
        context.getSharedPreferences("StartAppSDK", Context.MODE_PRIVATE).edit()
                .putBoolean(type, enabled).putLong(type + "Time", timestamp).apply();
    }
}
