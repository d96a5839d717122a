/*
 * Suspends on the loader, then either reports and renders the loaded ad as a LocalInterstitialAd
 * or, on error, calls onFailed without rendering.
 */
package com.welveno.android.ad.core

import android.app.Activity
import com.welveno.android.ad.core.interstitial.LocalInterstitialAd

suspend fun loadAndRenderTestLocalInterstitial(
    loader: AdLoader,
    activity: Activity,
    renderer: AdRenderer<LocalInterstitialAd, AdRenderCallback>,
    callback: AdRenderCallback,
    onLoaded: (Ad) -> Unit,
    onFailed: () -> Unit,
) {
    val state = loader.loadAd(activity)
    when (state) {

        is AdLoadState.Success -> {
            val ad = state.ad as LocalInterstitialAd
            // onLoaded runs before render is started, so the caller already holds the ad when
            // rendering begins.
            onLoaded(ad)
            renderer.render(ad, callback)
        }

        is AdLoadState.Error -> {
            onFailed()
        }
    }
}
