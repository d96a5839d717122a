/*
 * Suspends until the loader returns a result for the activity. A successful load is cast, passed
 * to onLoaded and rendered with the callback; an error just calls onError.
 */
package com.welveno.android.ad.core

import android.app.Activity
import com.welveno.android.ad.core.interstitial.LocalInterstitialAd

internal suspend fun loadAndRenderInterstitialAd(
    loader: AdLoader,
    activity: Activity,
    renderer: AdRenderer<LocalInterstitialAd, AdRenderCallback>,
    callback: AdRenderCallback,
    onLoaded: (Ad) -> Unit,
    onError: () -> Unit
) {
    when (val state = loader.loadAd(activity)) {
        is AdLoadState.Success -> {
            // Throws ClassCastException if the loaded ad is not a LocalInterstitialAd.
            val ad = state.ad as LocalInterstitialAd
            onLoaded(ad)
            renderer.render(ad, callback)
        }

        is AdLoadState.Error -> onError()
    }
}
