/*
 * Wraps a loaded full-screen video ad with its request id and full-screen flag, using the request
 * id as the ad id and exposing no view of its own.
 */
package com.welveno.android.ad.core.interstitial

import android.view.View
import androidx.annotation.RestrictTo
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd
import com.welveno.android.ad.core.Ad

@RestrictTo(RestrictTo.Scope.LIBRARY)
class InterstitialAd(
    val ad: TTFullScreenVideoAd,
    val isFullScreen: Boolean,
    val reqId: String
) : Ad {
    override val adId: String
        get() = reqId

    override val adView: View?
        get() = null

    /**
     * Release goes through the mediation manager and is skipped when that manager is null.
     */
    override fun destroy() {
        ad.mediationManager?.destroy()
    }
}
