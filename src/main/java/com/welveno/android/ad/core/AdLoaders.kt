/*
 * Entry points for each ad kind. Each first checks AdSdk.isAdEnabled; when ads are off, it runs
 * the caller's end callback at once, except feed ads, which just show nothing. Otherwise it picks
 * the SDK loader and renderer when AdSdk.isInitialized and the local ones when not, and loads and
 * renders, mostly inside the app-wide coroutine scope. Interstitials first reuse an ad from
 * adPool. autoReleases maps each activity to its AdAutoRelease until AutoReleaseCallback drops it.
 */
package com.welveno.android.ad.core

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import com.welveno.android.ad.core.feed.LocalFeedAdLoader
import com.welveno.android.ad.core.feed.LocalFeedAdRenderer
import com.welveno.android.ad.core.interstitial.InterstitialAd
import com.welveno.android.ad.core.interstitial.InterstitialAdLoader
import com.welveno.android.ad.core.interstitial.InterstitialAdRenderer
import com.welveno.android.ad.core.interstitial.LocalInterstitialAdLoader
import com.welveno.android.ad.core.interstitial.LocalInterstitialAdRenderer
import com.welveno.android.ad.core.reward.LocalRewardAdLoader
import com.welveno.android.ad.core.reward.LocalRewardAdRenderer
import com.welveno.android.ad.core.reward.RewardAdLoader
import com.welveno.android.ad.core.reward.RewardAdRenderer
import com.welveno.android.ad.core.splash.IColdSplash
import com.welveno.android.ad.core.splash.LocalSplashAdLoader
import com.welveno.android.ad.core.splash.LocalSplashRender
import com.welveno.android.ad.core.splash.SplashAdLoader
import com.welveno.android.ad.core.splash.SplashRender
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * 广告入口：开屏、插屏、信息流与激励视频。
 * Ads off (VIP or blacklist) show nothing and let the caller go on; while the ad SDK is ready its
 * ads are shown, otherwise the ad server's own.
 */
object AdLoaders {
    val appScope: CoroutineScope
        get() = AdSdk.appScope

    /**
     * Preloaded ads, taken before a new load.
     */
    val adPool: MutableList<Ad> = CopyOnWriteArrayList()

    /**
     * Not synchronized; entries stay, holding their activities, until dropAutoRelease removes
     * them.
     */
    private val autoReleases = HashMap<Activity, AdAutoRelease>()

    /**
     * Gives each activity one AdAutoRelease, created on first request and reused after.
     */
    fun getOrCreateAutoRelease(activity: Activity): AdAutoRelease =
        autoReleases.getOrPut(activity) { AdAutoRelease(activity) }

    internal fun dropAutoRelease(activity: Activity) {
        autoReleases.remove(activity)
    }

    fun showToast(context: Context, msg: String) {
        // Posting to the main looper lets this be called from any thread, including coroutine
        // workers, since a Toast needs a thread with a Looper.
        Handler(Looper.getMainLooper()).post { Toast.makeText(context, msg, Toast.LENGTH_SHORT).show() }
    }

    @JvmName("showToastExt")
    fun Context.showToast(msg: String) = showToast(this, msg)

    fun startSplashAd(
        activity: Activity,
        container: FrameLayout,
        useFloatView: Boolean = false,
        onAdLoaded: (Ad) -> Unit = {},
        onAdShown: () -> Unit = {},
        onAdFinished: () -> Unit = {}
    ) {
        // With ads off, the start goes straight on as if the splash had finished.
        if (!AdSdk.isAdEnabled) {
            onAdFinished()
            return
        }
        val callback = SplashAdRenderCallback(activity, onAdShown, onAdFinished)
        appScope.launch {
            if (AdSdk.isInitialized) {
                // The SDK loader is told whether the activity is a cold-start splash. Both paths
                // pass onAdFinished as the error handler, so a failed load also lets the caller
                // move on.
                loadAndRenderSplashAd(SplashAdLoader(container, activity is IColdSplash), activity, SplashRender(container), callback, onAdLoaded, onAdFinished)
            } else {
                loadAndRenderSplashAd(LocalSplashAdLoader(), activity, LocalSplashRender(container, activity), callback, onAdLoaded, onAdFinished)
            }
        }
    }

    /**
     * [onAdFailToShow] ends the ad however it ends: closed, failed, or not shown at all.
     */
    fun startInterstitialAd(
        activity: Activity,
        onAdStarted: RenderEmptyFunc = InterstitialAdIgnoreAction,
        onAdFailToShow: RenderEmptyFunc = InterstitialAdSkipAction
    ) {
        if (!AdSdk.isAdEnabled) {
            onAdFailToShow()
            return
        }
        val callback = InterstitialAdCallback(activity, onAdStarted, onAdFailToShow)
        if (!AdSdk.isInitialized) {
            appScope.launch {
                loadAndRenderInterstitialAd(LocalInterstitialAdLoader(), activity, LocalInterstitialAdRenderer(activity), callback, {}, onAdFailToShow)
            }
            return
        }
        // findLast takes the most recently added interstitial, and it is removed before rendering
        // so one pooled ad is used once.
        val pooled = adPool.findLast { it is InterstitialAd }
        if (pooled != null) {
            adPool.remove(pooled)
            InterstitialAdRenderer(activity).render(pooled as InterstitialAd, callback)
        } else {
            appScope.launch {
                loadAndRenderInterstitialAd(activity, InterstitialAdLoader(), callback, InterstitialAdRenderer(activity), InterstitialAdIgnoreConsumer, onAdFailToShow)
            }
        }
    }

    fun startFeedAd(
        activity: Activity,
        container: ViewGroup,
        onAdLoaded: AdConsumer = FeedAdIgnoreConsumer,
        onAdShown: RenderMaterialFunc = FeedAdIgnoreShowConsumer,
        onAdClosed: RenderEmptyFunc = FeedAdIgnoreAction
    ) {
        if (!AdSdk.isAdEnabled) {
            return
        }
        if (AdSdk.isInitialized) {
            container.post(LayoutPostRunnable(0, FeedAdShower(onAdLoaded, onAdShown, onAdClosed), activity, container))
        } else {
            // The local path ties the shown ad to the activity's auto-release.
            val callback = FeedAdShowCallback(onAdShown, getOrCreateAutoRelease(activity), onAdClosed)
            appScope.launch {
                loadAndRenderFeedAd(LocalFeedAdLoader(), activity, LocalFeedAdRenderer(container, activity), callback, onAdLoaded, onAdClosed)
            }
        }
    }

    /**
     * [onRewarded] opens what the reward gates: after the reward, when the ad is skipped for this
     * turn, or at once while ads are off.
     */
    fun startRewardAd(activity: FragmentActivity, onRewarded: () -> Unit) {
        if (!AdSdk.isAdEnabled) {
            onRewarded()
            return
        }
        // onRewarded goes both to the render callback as its grant and to loadAndRenderRewardAd,
        // which calls it for a load error with code 200; other load errors go to the empty lambda
        // and grant nothing.
        val callback = RewardAdRenderCallbackImpl(onFailed = {}, onGranted = onRewarded)
        appScope.launch {
            if (AdSdk.isInitialized) {
                loadAndRenderRewardAd(RewardAdLoader(), activity, RewardAdRenderer(activity), callback, onRewarded) {}
            } else {
                loadAndRenderRewardAd(LocalRewardAdLoader(), activity, LocalRewardAdRenderer(activity), callback, onRewarded) {}
            }
        }
    }
}

/**
 * Forgets an activity's auto-release once its ads are released.
 */
object AutoReleaseCallback : (Activity) -> Unit {
    override fun invoke(activity: Activity) = AdLoaders.dropAutoRelease(activity)
}
