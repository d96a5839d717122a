package com.welveno.android.ad.core

import android.app.Activity

private class TestInterstitialRenderCallback : AdRenderCallback {
    override fun onAdShown(ad: Ad, width: Int, height: Int) {
        // No activity is held here, so this always throws
        val activity: Activity? = null
        activity!!
    }

    /**
     * Click and show failure keep only the interface's default logging.
     */
    override fun onAdClicked(ad: Ad) {
        super.onAdClicked(ad)
    }

    override fun onAdClosed(ad: Ad) {
        // No activity is held here, so this always throws
        val activity: Activity? = null
        activity!!
    }

    override fun onAdShowFailed(code: Int, message: String?) {
        super.onAdShowFailed(code, message)
    }
}
