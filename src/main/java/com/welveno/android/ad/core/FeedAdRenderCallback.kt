/*
 * Forwards feed ad events to callbacks and the auto-release tracker. A shown ad reports its size
 * to onSizeChanged and is then registered with autoRelease.
 */
package com.welveno.android.ad.core

public class FeedAdRenderCallback(
    private val onSizeChanged: (Ad, Int, Int) -> Unit,
    private val autoRelease: AdAutoRelease,
    private val onDismiss: () -> Unit,
) : AdRenderCallback {
    override fun onAdShown(ad: Ad, width: Int, height: Int) {
        onSizeChanged(ad, width, height)
        autoRelease.addAd(ad)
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
        onDismiss()
        // Removal comes after onDismiss, so the ad is still registered while the dismiss callback
        // runs.
        autoRelease.removeAd(ad)
    }
}
