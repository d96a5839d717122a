package com.welveno.android.ad.core

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import com.bytedance.sdk.openadsdk.activity.TTAdActivity
import com.tcyn.voyeurshield.R
import com.welveno.android.ad.core.splash.HotSplashAdLauncherActivity
import com.welveno.android.ad.repository.localcache.AdLocalCache
import com.welveno.voyeurshield.AppHost
import com.welveno.voyeurshield.AppTestRunner
import com.welveno.voyeurshield.ui.activity.AntiTipActivity
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin

/** Each ad format through AdLoaders, as the app calls it, from the ad SDK once it is ready; the hot splash. */
@RunWith(AppTestRunner::class)
class AdLoadersSdkTest {
    private val host = AppHost()

    @After
    fun tearDown() = stopKoin()

    /**
     * The tip is found by the view id id_reward_custom_float_view in that activity's window.
     */
    private fun Activity.holdsTip() = findViewById<View>(R.id.id_reward_custom_float_view) != null

    @Test
    fun theHotSplashThenFeedInterstitialAndRewardComeFromTheSdk() {
        // Accepting the privacy terms is what starts the SDK initialization awaited below.
        AdLocalCache.isPrivacyAgree = true
        host.waitUntil { AdSdk.isInitialized }

        // The app comes to the foreground with the SDK ready: the hot splash shows its ad.
        host.launch(AntiTipActivity::class.java)
        // The "×" text marks the hot splash ad as shown and ready to close.
        host.waitUntil { host.top is HotSplashAdLauncherActivity && "×" in host.texts() }
        host.tap("×")
        host.closeAdsUntil { host.top is AntiTipActivity } // and the page's own interstitial

        // A second launch of the page brings its interstitial again, which is closed before the
        // page is used.
        host.launch(AntiTipActivity::class.java)
        host.closeAdsUntil { host.top is AntiTipActivity }
        val activity = host.top as FragmentActivity
        val container = FrameLayout(activity).also { activity.addContentView(it, ViewGroup.LayoutParams(-1, 400)) }
        var feedShown = false
        AdLoaders.startFeedAd(activity, container, onAdShown = { _, _, _ -> feedShown = true })
        host.waitUntil { feedShown && container.childCount > 0 }

        var started = false
        var ended = false
        AdLoaders.startInterstitialAd(activity, { started = true }, { ended = true })
        host.waitUntil { host.top is TTAdActivity }
        host.closeAdsUntil { ended }
        assertTrue(started)

        var granted = false
        AdLoaders.startRewardAd(activity) { granted = true }
        host.waitUntil { host.top is TTAdActivity }
        val video = host.top!!
        // The video has only just started, so no reward can be due yet.
        host.waitFor(100)
        assertFalse("granted only once the video has played", granted)
        assertTrue("the tip shows over the video", video.holdsTip())
        // Closing the video once it has played is what grants the reward.
        host.closeAdsUntil { granted }
        assertFalse("no tip left on the screen underneath", activity.holdsTip())
        assertFalse(video.holdsTip())

        // Leaving the page releases its feed ad, as the ads are on.
        activity.finish()
        // The feed ad's view leaves the container as the activity is destroyed.
        host.waitUntil { container.childCount == 0 }
    }
}
