/*
 * Suspends while the loader fetches an ad for the activity. On success it reports the ad, then
 * renders it; on error only onError runs.
 */
package com.welveno.android.ad.core

import android.app.Activity
import com.welveno.android.ad.core.feed.LocalFeedAd

internal suspend fun loadAndRenderFeedAd(
    loader: AdLoader,
    activity: Activity,
    renderer: AdRenderer<LocalFeedAd, AdRenderCallback>,
    callback: AdRenderCallback,
    onLoaded: (Ad) -> Unit,
    onError: () -> Unit
) {
    when (val state = loader.loadAd(activity)) {
        is AdLoadState.Success -> {
            // Throws ClassCastException if the loader succeeds with an ad of another type.
            val ad = state.ad as LocalFeedAd
            onLoaded(ad)
            renderer.render(ad, callback)
        }

        is AdLoadState.Error -> onError()
    }
}
