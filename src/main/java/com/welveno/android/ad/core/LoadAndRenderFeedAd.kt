/*
 * Loads a feed ad, passes it to onLoaded, then renders it; a load error calls onError instead.
 */
package com.welveno.android.ad.core

import android.app.Activity
import com.welveno.android.ad.core.feed.FeedAd

suspend fun loadAndRenderFeedAd(
    activity: Activity,
    loader: AdLoader,
    callback: AdRenderCallback,
    renderer: AdRenderer<FeedAd, AdRenderCallback>,
    onLoaded: AdConsumer,
    onError: RenderEmptyFunc
) {
    val state = loader.loadAd(activity)
    if (state is AdLoadState.Success) {
        // The cast throws if the loader returns a non-feed ad. States other than Success and Error
        // trigger nothing.
        val feedAd = state.ad as FeedAd
        onLoaded(feedAd)
        renderer.render(feedAd, callback)
    } else if(state is AdLoadState.Error) {
        onError()
    }
}
