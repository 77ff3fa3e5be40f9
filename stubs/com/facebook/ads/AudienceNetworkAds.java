// Stand-in for Meta Audience Network's AudienceNetworkAds (the ad SDK is not served here): starts nothing.
package com.facebook.ads;

import android.content.Context;
import android.util.Log;

public class AudienceNetworkAds {
    public static void initialize(Context context) {
        Log.i("AudienceNetworkAds", "initialize");
    }
}
