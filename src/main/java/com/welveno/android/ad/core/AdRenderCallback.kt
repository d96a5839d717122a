package com.welveno.android.ad.core

import androidx.annotation.RestrictTo
import timber.log.Timber

/**
 * Callback for ad rendering.
 */
@RestrictTo(RestrictTo.Scope.LIBRARY)
public interface AdRenderCallback {

    /**
     * Called when the ad is shown
     *
     * @param ad: The rendered ad
     * @param width: Width of ad
     * @param height: Height of ad
     */
    public fun onAdShown(ad: Ad, width: Int, height: Int) {
        // Default only logs; onAdClosed is the one member every implementer must supply.
        Timber.d("AdCallback onAdShow width $width , height $height")
    }

    /**
     * Called when the ad is clicked
     *
     * @param ad: The rendered ad
     */
    public fun onAdClicked(ad: Ad) {
        Timber.d("AdCallback onAdClicked ")
    }

    /**
     * Called when the ad is closed
     *
     * @param ad: The rendered ad
     */
    public fun onAdClosed(ad: Ad)

    /**
     * Called when ad failed to be shown
     *
     * @param code: Failure code
     * @param message: Failure message
     */
    public fun onAdShowFailed(code: Int, message: String?) {
        // A null message is logged as the text null.
        Timber.d("AdCallback onAdShowFail code $code, message $message")
    }
}
