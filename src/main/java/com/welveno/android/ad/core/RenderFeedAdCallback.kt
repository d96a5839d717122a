package com.welveno.android.ad.core

/**
 * Click and show-failure fall through to the interface defaults.
 */
class RenderFeedAdCallback : AdRenderCallback {

    override fun onAdClicked(ad: Ad) {
        super.onAdClicked(ad)
    }

    override fun onAdClosed(ad: Ad) {
        // This callback holds no handler to forward to.
        throw NullPointerException()
    }

    override fun onAdShown(ad: Ad, viewWidthResult: Int, viewHeightResult: Int) {
        // This callback holds no handler to forward to.
        throw NullPointerException()
    }

    override fun onAdShowFailed(code: Int, message: String?) {
        super.onAdShowFailed(code, message)
    }

}
