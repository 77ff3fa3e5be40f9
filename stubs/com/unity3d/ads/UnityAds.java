// Stand-in for Unity Ads' UnityAds (the ad SDK is not served here): initialization checks the game id only.
package com.unity3d.ads;

import android.content.Context;
import android.util.Log;

public class UnityAds {
    public enum UnityAdsInitializationError { INVALID_ARGUMENT }

    public static void initialize(Context context, String gameId, boolean testMode,
                                  IUnityAdsInitializationListener listener) {
        Log.i("UnityAds", "initialize " + gameId + (testMode ? " (test mode)" : ""));
        if (gameId == null || gameId.isEmpty()) {
            listener.onInitializationFailed(UnityAdsInitializationError.INVALID_ARGUMENT, "Game ID is empty");
        } else {
            listener.onInitializationComplete();
        }
    }
}
