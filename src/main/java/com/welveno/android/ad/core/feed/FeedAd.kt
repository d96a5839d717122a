/*
 * Wraps one loaded SDK feed ad with its request id, which serves as the ad id; view and destroy
 * calls go straight to the SDK ad.
 */
package com.welveno.android.ad.core.feed

import android.view.View
import androidx.annotation.RestrictTo
import com.bytedance.sdk.openadsdk.TTFeedAd
import com.welveno.android.ad.core.Ad

/**
 * 信息流广告实例
 */
@RestrictTo(RestrictTo.Scope.LIBRARY)
class FeedAd(val nativeAd: TTFeedAd, val requestId: String) :
    Ad {
    override val adId: String
        get() = requestId

    override fun destroy() {
        nativeAd.destroy()
    }

    override val adView: View?
        get() = nativeAd.adView
}
