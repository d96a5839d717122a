/*
 * Turns reward ad outcomes into two callbacks. Both onClosed and an onError with code 200 end in
 * onGranted, while other codes go to onFailed.
 */
package com.welveno.android.ad.core

public class RewardAdRenderCallbackImpl(
    private val onFailed: (Int) -> Unit,
    private val onGranted: () -> Unit,
) : RewardAdRenderCallback {
    override fun onAdShown(ad: Ad, width: Int, height: Int) {
        super.onAdShown(ad, width, height)
    }

    /**
     * The ad close event itself does nothing here.
     */
    override fun onAdClosed(ad: Ad) = Unit
    override fun onAdShowFailed(
        code: Int,
        message: String?,
    ) {
        super.onAdShowFailed(code, message)
    }

    override fun onAdClicked(ad: Ad) {
        super.onAdClicked(ad)
    }

    override fun onError(code: Int) {
        // Example: onError(200) calls onGranted, and onError(3) calls onFailed(3).
        if (code == 200) {
            onGranted()
        } else {
            onFailed(code)
        }
    }

    override fun onClosed() = onGranted()
}
