/*
 * Shows a feed ad in a container, sized to the container's content width. If the shared pool holds
 * a preloaded feed ad, that ad is used and rendered at once. Otherwise an ad is loaded on the app
 * scope. Both paths use one callback, which reports shown and closed events and ties the ad to the
 * activity's auto-release set.
 */
package com.welveno.android.ad.core

import android.app.Activity
import android.view.ViewGroup
import com.welveno.android.ad.core.feed.FeedAd
import com.welveno.android.ad.core.feed.FeedAdLoader
import com.welveno.android.ad.core.feed.FeedAdRenderer
import com.welveno.android.ad.utils.AdLog
import kotlinx.coroutines.launch

internal class FeedAdShower(
    private val onLoaded: AdConsumer,
    private val onShown: RenderMaterialFunc,
    private val onSkipped: RenderEmptyFunc
) : (Activity, ViewGroup) -> Unit {

    override operator fun invoke(activity: Activity, container: ViewGroup) {
        // This is the width inside the horizontal padding: a 1080-pixel container with 24 pixels
        // of padding on each side gives 1032. A container that has not been laid out yet gives 0
        // or less, so the screen width is used instead.
        val contentWidth = container.width - container.paddingStart - container.paddingEnd
        var finalWidth = contentWidth
        if (finalWidth <= 0) {
            finalWidth = activity.resources.displayMetrics.widthPixels
        }

        AdLog.logDebug("CJAdSdk.AdLoad.Feed", "startFeedAd calculated width $finalWidth, screenWidth = ${activity.resources.displayMetrics.widthPixels}")
        val release = AdLoaders.getOrCreateAutoRelease(activity)
        val loader = FeedAdLoader(finalWidth)
        val renderer = FeedAdRenderer(container, activity)
        val callback = FeedAdShowCallback(onShown, release, onSkipped)

        // Prefer the most recently preloaded feed ad from the pool.
        val poolAd = AdLoaders.adPool.findLast { it is FeedAd }
        if (poolAd != null) {
            AdLog.logDebug("CJAdSdk.AdLoad", "load ad success from adPool. ")
            val feedAd = poolAd as FeedAd
            onLoaded(feedAd)
            renderer.render(feedAd, callback)
            // The ad is removed only after render returns, so a render that throws leaves the ad
            // in the pool.
            AdLoaders.adPool.remove(poolAd)
        } else {
            AdLog.logDebug("CJAdSdk.AdLoad", "start to load ad . ")
            AdLoaders.appScope.launch {
                // onSkipped serves here as the load-failure handler, and in the callback it also
                // handles the close event.
                loadAndRenderFeedAd(activity, loader, callback, renderer, onLoaded, onSkipped)
            }
        }
    }
}
