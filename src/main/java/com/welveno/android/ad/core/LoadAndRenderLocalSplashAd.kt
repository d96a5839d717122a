/*
 * Loads a splash ad and hands it to onLoaded before rendering, so the caller holds it first; a
 * load error calls onError without rendering.
 */
package com.welveno.android.ad.core

import android.app.Activity
import com.welveno.android.ad.core.splash.LocalSplashAd

internal suspend fun loadAndRenderSplashAd(
    loader: AdLoader,
    activity: Activity,
    renderer: AdRenderer<LocalSplashAd, AdRenderCallback>,
    callback: AdRenderCallback,
    onLoaded: (Ad) -> Unit,
    onError: () -> Unit
) {
    when (val state = loader.loadAd(activity)) {
        is AdLoadState.Success -> {
            val ad = state.ad as LocalSplashAd
            onLoaded(ad)
            renderer.render(ad, callback)
        }

        is AdLoadState.Error -> onError()
    }
}
