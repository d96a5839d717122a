/*
 * Wraps a loaded TTRewardVideoAd together with the request id used to load it. adId returns that
 * id, there is no view, and destroy releases the ad's mediation manager if it has one.
 */
package com.welveno.android.ad.core.reward

import android.view.View
import androidx.annotation.RestrictTo
import androidx.annotation.RestrictTo.Scope.LIBRARY
import com.bytedance.sdk.openadsdk.TTRewardVideoAd
import com.welveno.android.ad.core.Ad

@RestrictTo(LIBRARY)
internal class RewardAd(internal val nativeAd: TTRewardVideoAd, internal val reqId: String) : Ad {

    override val adId: String
        get() = reqId

    override val adView: View?
        get() = null

    override fun destroy() {
        nativeAd.mediationManager?.destroy()
    }
}
