/*
 * Wraps a loaded CSJ splash ad as the library's Ad: the request id serves as adId, the SDK's
 * splash view is the ad view, and destroy releases the mediation manager.
 */
package com.welveno.android.ad.core.splash

import android.view.View
import androidx.annotation.RestrictTo
import com.bytedance.sdk.openadsdk.CSJSplashAd
import com.welveno.android.ad.core.Ad

@RestrictTo(RestrictTo.Scope.LIBRARY)
internal class SplashAd(
    internal val csjSplashAd: CSJSplashAd, private val reqId: String, val isFirstSplash: Boolean
) : Ad {
    override val adId: String
        get() = reqId
    override fun destroy() {
        csjSplashAd.mediationManager?.destroy()
    }

    override val adView: View?
        get() = csjSplashAd.splashView
}
