/*
 * Loads an interstitial, passes it to onLoaded before rendering it, and calls onError on a load
 * error.
 */
package com.welveno.android.ad.core

import android.app.Activity
import com.welveno.android.ad.core.interstitial.InterstitialAd

suspend fun loadAndRenderInterstitialAd(
    activity: Activity,
    loader: AdLoader,
    callback: AdRenderCallback,
    renderer: AdRenderer<InterstitialAd, AdRenderCallback>,
    onLoaded: AdConsumer,
    onError: RenderEmptyFunc
) {
    val state = loader.loadAd(activity)
    if (state is AdLoadState.Success) {
        // The loader must return an InterstitialAd, or the cast throws. States other than Success
        // and Error do nothing.
        val ad = state.ad as InterstitialAd
        onLoaded(ad)
        renderer.render(ad, callback)
    } else if(state is AdLoadState.Error) {
        onError()
    }
}
