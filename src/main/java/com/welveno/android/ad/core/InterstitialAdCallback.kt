/*
 * Passes interstitial render events on to the caller's handlers. The shown and closed handlers run
 * on the activity's UI thread, so they may update views.
 */
package com.welveno.android.ad.core

import android.app.Activity

class InterstitialAdCallback(private val activity: Activity, private val onShown: RenderEmptyFunc,
    private val onClosed: RenderEmptyFunc
) : AdRenderCallback {

    override fun onAdClicked(ad: Ad) {
        super.onAdClicked(ad)
    }

    override fun onAdClosed(ad: Ad) {
        // runOnUiThread runs the handler at once if already on the main thread; otherwise it posts
        // it there.
        activity.runOnUiThread(
            onClosed
        )
    }

    override fun onAdShowFailed(code: Int, message: String?) {
        super.onAdShowFailed(code, message)
    }

    override fun onAdShown(ad: Ad, viewWidthResult: Int, viewHeightResult: Int) {
        super.onAdShown(ad, 0, 0)
        activity.runOnUiThread(
            onShown
        )
    }
}
