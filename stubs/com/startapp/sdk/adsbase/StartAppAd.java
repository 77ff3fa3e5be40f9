// Stand-in for Start.io's StartAppAd: the splash and automatic interstitials are switches; serves no ads.
package com.startapp.sdk.adsbase;

public class StartAppAd {
    public static boolean splashEnabled = true;
    public static boolean autoInterstitialEnabled = true;

    public static void disableSplash() {
        splashEnabled = false;
    }

    public static void disableAutoInterstitial() {
        autoInterstitialEnabled = false;
    }
}
