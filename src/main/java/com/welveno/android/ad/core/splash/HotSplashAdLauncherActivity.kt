/*
 * Hosts a splash ad shown when the app returns from the background, moving splashAdManager's
 * splashAdState through LoadSuccess, Shown and Closed. onCreate inflates the configured splash
 * layout in a hidden state and starts the splash load into its container. The layout is revealed
 * when the ad shows, and when the ad ends the activity finishes and starts an interstitial.
 * onDestroy marks the state Closed again and destroys the loaded ad.
 */
package com.welveno.android.ad.core.splash

import android.os.Bundle
import androidx.activity.addCallback
import androidx.fragment.app.FragmentActivity
import com.welveno.android.ad.core.Ad
import com.welveno.android.ad.core.AdLoaders
import com.welveno.android.ad.core.AdSdk
import com.welveno.android.ad.repository.localcache.AdLocalCache
import com.welveno.android.ad.utils.AdLog.logDebug
import com.welveno.android.ad.utils.StatusBarHelper
import java.lang.ref.WeakReference

/**
 * 热启动时显示闪屏广告的 activity
 */
class HotSplashAdLauncherActivity : FragmentActivity() {
    /**
     * Held weakly and set only in onAdLoaded, so onDestroy can destroy the ad if it is still
     * reachable.
     */
    private var adRef: WeakReference<Ad?> = WeakReference(null)
    private lateinit var splashAdView: SplashAdView

    override fun onCreate(savedInstanceState: Bundle?) {
        // Applied before super.onCreate so the translucent status bar is in place before any
        // content is set.
        StatusBarHelper.setTranslucent(this)
        super.onCreate(savedInstanceState)
        splashAdView = AdSdk.getAdConfig().splashAdView
        setContentView(splashAdView.inflateLayout(this))
        // 拦截返回键
        this.onBackPressedDispatcher.addCallback {

        }

        // 一开始先不显示闪屏广告
        splashAdView.hide()

        // When the ad appears, its show time is stored in AdLocalCache. When it finishes, the
        // activity closes itself first and then requests an interstitial with this activity.
        AdLoaders.startSplashAd(
            activity = this,
            container = splashAdView.getContainer(),
            useFloatView = false,
            onAdLoaded = { ad ->
                this.adRef = WeakReference(ad)
                AdSdk.splashAdManager.splashAdState.value = SplashAdState.LoadSuccess(ad)
                logDebug("CJAdSdk.AdLoad.Splash", "hot splash ad onAdLoaded")
            },
            onAdShown = {
                logDebug("CJAdSdk.AdLoad.Splash", "hot splash ad onAdShow")
                AdSdk.splashAdManager.splashAdState.value = SplashAdState.Shown
                AdLocalCache.splashAdShowTime = System.currentTimeMillis()
                splashAdView.show()
            },
            onAdFinished = {
                logDebug("CJAdSdk.AdLoad.Splash", "hot splash ad onAdFinished")
                AdSdk.splashAdManager.splashAdState.value = SplashAdState.Closed
                finish()
                AdLoaders.startInterstitialAd(this)
            },
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        // Setting Closed here also covers exits that never reach onAdFinished.
        AdSdk.splashAdManager.splashAdState.value = SplashAdState.Closed
        adRef.get()?.destroy()
        adRef.clear()
    }
}
