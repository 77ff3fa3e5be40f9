// Stand-in for SafeDK's BrandSafetyUtils: logs an ad click's target.
package com.safedk.android.analytics.brandsafety;

import android.content.Intent;
import android.util.Log;

public class BrandSafetyUtils {
    public static void detectAdClick(Intent intent, String sdkPackage) {
        Log.d("SafeDK", "ad click from " + sdkPackage + ": " + intent);
    }
}
