package com.welveno.android.ad.core

import android.app.Activity

/**
 * Click and show failure fall back to the interface's default logging.
 */
private class TestLocalFeedRenderCallback : AdRenderCallback {
    override fun onAdShown(ad: Ad, width: Int, height: Int) {
        // No activity is held here, so this always throws
        val activity: Activity? = null
        activity!!
    }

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
