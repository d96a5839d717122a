/*
 * Loads one ad, reports it through onLoaded, then renders it as a LocalFeedAd; a load error only
 * calls onFailed and nothing is rendered.
 */
package com.welveno.android.ad.core

import android.app.Activity
import com.welveno.android.ad.core.feed.LocalFeedAd

suspend fun loadAndRenderTestLocalFeed(
    loader: AdLoader,
    activity: Activity,
    renderer: AdRenderer<LocalFeedAd, AdRenderCallback>,
    callback: AdRenderCallback,
    onLoaded: (Ad) -> Unit,
    onFailed: () -> Unit,
) {
    val state = loader.loadAd(activity)
    when (state) {

        is AdLoadState.Success -> {
            // Throws ClassCastException if the loaded ad is not a LocalFeedAd.
            val ad = state.ad as LocalFeedAd
            onLoaded(ad)
            renderer.render(ad, callback)
        }

        is AdLoadState.Error -> {
            onFailed()
        }
    }
}
