/*
 * Maps render events to two callbacks, while show failures and clicks fall back to the interface
 * defaults.
 */
package com.welveno.android.ad.core

public class InterstitialAdRenderCallback(
    private val onShown: () -> Unit,
    private val onClicked: () -> Unit,
) : AdRenderCallback {
    override fun onAdShown(ad: Ad, width: Int, height: Int) {
        onShown()
    }

    override fun onAdShowFailed(
        code: Int,
        message: String?,
    ) {
        super.onAdShowFailed(code, message)
    }

    override fun onAdClicked(ad: Ad) {
        super.onAdClicked(ad)
    }

    override fun onAdClosed(ad: Ad) {
        // onClicked runs here, when the ad is closed, not from onAdClicked.
        onClicked()
    }
}
