/*
 * Suspends on the loader, then either reports and renders a SplashAd or calls onFailed when
 * loading fails, so exactly one outcome path runs.
 */
package com.welveno.android.ad.core

import android.app.Activity
import com.welveno.android.ad.core.splash.SplashAd

internal suspend fun loadAndRenderSplashAd(
    loader: AdLoader,
    activity: Activity,
    renderer: AdRenderer<SplashAd, AdRenderCallback>,
    callback: AdRenderCallback,
    onLoaded: (Ad) -> Unit,
    onFailed: () -> Unit,
) {
    val state = loader.loadAd(activity)
    when (state) {

        is AdLoadState.Success -> {
            // Throws ClassCastException if the loader succeeds with a non-SplashAd.
            val ad = state.ad as SplashAd
            onLoaded(ad)
            renderer.render(ad, callback)
        }

        is AdLoadState.Error -> {
            onFailed()
        }
    }
}
