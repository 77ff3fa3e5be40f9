/*
 * Keeps the remote ad settings in the private preferences file "ads_setting", so they outlast the
 * process, unlike Config's fields. saveAds writes every setting in one batch. The getters read a
 * few keys back and give "" or 0 before anything has been saved. AdNetwork compares getAdStatus
 * with Constant.AD_STATUS_ON and loads with getAdmobInterstitialId. ActivityMTradeSetData passes
 * getInterstitialAdInterval on as the interval, so these defaults leave ads off until a save
 * lands.
 */
package com.beldezo.stocktrading.adsLibrary;

import android.content.Context;
import android.content.SharedPreferences;

/** The remote ad settings as last saved, kept between runs. */
public class AdsPref {
    /**
     * Every instance opens the same named file, so separate AdsPref objects see the same values.
     */
    private final SharedPreferences prefs;

    public AdsPref(Context context) {
        // MODE_PRIVATE limits the file to this app.
        prefs = context.getSharedPreferences("ads_setting", Context.MODE_PRIVATE);
    }

    /**
     * Arguments are taken by position, and most share the String type. Swapping two of them at a
     * call site still compiles and stores each value under the other's key.
     */
    public void saveAds(String adStatus, String adTypeAppOpen, String adTypeBanner, String adTypeInterstitial,
                        String adTypeNative, String adType, String admobAdTypeBanner, String fanAdTypeBanner,
                        String unityAdTypeBanner, String applovinAdTypeBanner, String startupAdTypeBanner,
                        String admobAdTypeInterstitial, String fanAdTypeInterstitial, String unityAdTypeInterstitial,
                        String applovinAdTypeInterstitial, String startupAdTypeInterstitial, String admobAdTypeNative,
                        String fanAdTypeNative, String startupAdTypeNative, String dashboardAdTypeStatus,
                        int dashboardInterstitialAdsInterval, String dashAdTypeAdmob, String dashAdTypeFan,
                        String dashAdTypeApplovin, String dashAdTypeUnity, String dashAdTypeStartup,
                        String admobPublisherId, String admobAppId, String admobBannerId, String admobInterstitialId,
                        String admobNativeId, String developerName, String fanBannerId, String fanInterstitialId,
                        String fanNativeId, String startappId, String unityGameId, String unityBannerId,
                        String unityInterstitialId, String applovinBannerId, String applovinInterstitialId,
                        int interstitialAdInterval, int nativeAdInterval, int nativeAdIndex,
                        String extraOne, String extraTwo) {
        // All puts go through one editor, so apply commits them together. apply writes to disk in
        // the background but updates the in-memory values at once, so a getter called right after
        // sees them.
        prefs.edit()
                .putString("adStatus", adStatus)
                .putString("adTypeAppOpen", adTypeAppOpen)
                .putString("adTypeBanner", adTypeBanner)
                .putString("adTypeInterstitial", adTypeInterstitial)
                .putString("adTypeNative", adTypeNative)
                .putString("adType", adType)
                .putString("admobAdTypeBanner", admobAdTypeBanner)
                .putString("fanAdTypeBanner", fanAdTypeBanner)
                .putString("unityAdTypeBanner", unityAdTypeBanner)
                .putString("applovinAdTypeBanner", applovinAdTypeBanner)
                .putString("startupAdTypeBanner", startupAdTypeBanner)
                .putString("admobAdTypeInterstitial", admobAdTypeInterstitial)
                .putString("fanAdTypeInterstitial", fanAdTypeInterstitial)
                .putString("unityAdTypeInterstitial", unityAdTypeInterstitial)
                .putString("applovinAdTypeInterstitial", applovinAdTypeInterstitial)
                .putString("startupAdTypeInterstitial", startupAdTypeInterstitial)
                .putString("admobAdTypeNative", admobAdTypeNative)
                .putString("fanAdTypeNative", fanAdTypeNative)
                .putString("startupAdTypeNative", startupAdTypeNative)
                .putString("dashboardAdTypeStatus", dashboardAdTypeStatus)
                .putInt("dashboardInterstitialAdsInterval", dashboardInterstitialAdsInterval)
                .putString("dashAdTypeAdmob", dashAdTypeAdmob)
                .putString("dashAdTypeFan", dashAdTypeFan)
                .putString("dashAdTypeApplovin", dashAdTypeApplovin)
                .putString("dashAdTypeUnity", dashAdTypeUnity)
                .putString("dashAdTypeStartup", dashAdTypeStartup)
                .putString("admobPublisherId", admobPublisherId)
                .putString("admobAppId", admobAppId)
                .putString("admobBannerId", admobBannerId)
                .putString("admobInterstitialId", admobInterstitialId)
                .putString("admobNativeId", admobNativeId)
                .putString("developerName", developerName)
                .putString("fanBannerId", fanBannerId)
                .putString("fanInterstitialId", fanInterstitialId)
                .putString("fanNativeId", fanNativeId)
                .putString("startappId", startappId)
                .putString("unityGameId", unityGameId)
                .putString("unityBannerId", unityBannerId)
                .putString("unityInterstitialId", unityInterstitialId)
                .putString("applovinBannerId", applovinBannerId)
                .putString("applovinInterstitialId", applovinInterstitialId)
                .putInt("interstitialAdInterval", interstitialAdInterval)
                .putInt("nativeAdInterval", nativeAdInterval)
                .putInt("nativeAdIndex", nativeAdIndex)
                .putString("extraOne", extraOne)
                .putString("extraTwo", extraTwo)
                .apply();
    }

    /**
     * Before the first save this returns "", which never equals Constant.AD_STATUS_ON, so
     * AdNetwork neither loads nor shows an ad.
     */
    public String getAdStatus() {
        return prefs.getString("adStatus", "");
    }

    /**
     * Each getter's key must match the one saveAds writes exactly. A mismatch is not reported, and
     * the getter simply returns its default.
     */
    public String getAdType() {
        return prefs.getString("adType", "");
    }

    public String getAdTypeAppOpen() {
        return prefs.getString("adTypeAppOpen", "");
    }

    /**
     * This is "" when unsaved. AdNetwork only loads once the status reads on, and the save that
     * sets the status also writes this key.
     */
    public String getAdmobInterstitialId() {
        return prefs.getString("admobInterstitialId", "");
    }

    /**
     * The value is read as a plain string and is "" when unsaved.
     */
    public String getUnityGameId() {
        return prefs.getString("unityGameId", "");
    }

    /**
     * This is 0 when unsaved.
     */
    public int getDashboardInterstitialAdsInterval() {
        return prefs.getInt("dashboardInterstitialAdsInterval", 0);
    }

    /**
     * This is 0 when unsaved, and AdNetwork treats an interval of 0 or less as never showing an
     * ad.
     */
    public int getInterstitialAdInterval() {
        return prefs.getInt("interstitialAdInterval", 0);
    }
}
