package ads

import com.beldezo.stocktrading.mtradeutility.AppOpenManager
import com.google.android.gms.ads.FullScreenContentCallback

/** Tracks the showing app-open ad; once it is dismissed the used ad is dropped and the next one loads. */
class AppOpenFullScreenCallback(private val manager: AppOpenManager) : FullScreenContentCallback() {
    override fun onAdShowedFullScreenContent() {
        AppOpenManager.isShowingAd = true
    }

    override fun onAdDismissedFullScreenContent() {
        manager.appOpenAd = null
        AppOpenManager.isShowingAd = false
        manager.loadAd()
    }
}
