/*
 * Connects a CSJ splash ad to the SDK's render callback and places the ad's view in the given
 * container. Clicks and closes are passed straight through to renderCallback. A show first reports
 * eCPM and a show event, tagged Splash for the first splash and ReSplash otherwise, and then calls
 * onAdShown.
 */
package com.welveno.android.ad.core.splash

import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.annotation.RestrictTo
import com.bytedance.sdk.openadsdk.CSJSplashAd
import com.welveno.android.ad.core.Ad
import com.welveno.android.ad.core.AdRenderCallback
import com.welveno.android.ad.core.AdRenderer
import com.welveno.android.ad.repository.ReportHelper
import com.welveno.android.ad.utils.DisplayHelper

@RestrictTo(RestrictTo.Scope.LIBRARY)
internal class SplashRender(
    adContainer: FrameLayout,
) : AdRenderer<SplashAd, AdRenderCallback> {

    private val container: ViewGroup = adContainer

    override fun render(ad: SplashAd, renderCallback: AdRenderCallback) {
        val splashAd = ad.csjSplashAd
        // 设置广告互动监听回调
        splashAd.setSplashAdListener(object : CSJSplashAd.SplashAdListener {
            override fun onSplashAdClick(csjSplashAd: CSJSplashAd) {
                renderCallback.onAdClicked(ad)
            }

            override fun onSplashAdClose(csjSplashAd: CSJSplashAd, closeType: Int) {
                renderCallback.onAdClosed(ad)
            }

            override fun onSplashAdShow(csjSplashAd: CSJSplashAd) {
                // Reporting runs only when both the mediation manager and showEcpm are present;
                // onAdShown below is called either way.
                ad.csjSplashAd.mediationManager?.showEcpm?.run {
                    val ecpm = ReportHelper.ecpmToInt(this.getEcpm())
                    val adPositionType = if (ad.isFirstSplash) ReportHelper.AdPositionType.Splash else ReportHelper.AdPositionType.ReSplash
                    // A null SDK name is reported as an empty string.
                    ReportHelper.reportShowEcpm(getSdkName() ?: "", adPositionType, ecpm)
                    ReportHelper.reportAdEvent(
                        ad.adId,
                        ReportHelper.AdEventType.AdShowed,
                        getSdkName() ?: "",
                        adPositionType,
                        ecpm,
                    )
                }
                renderCallback.onAdShown(ad, 0, 0)
            }
        })
        // If the ad has no view, the container is left untouched.
        splashAd.splashView?.let {
            // A view can have only one parent, so it is detached first; addView would otherwise
            // throw IllegalStateException.
            DisplayHelper.removeFromParent(it)
            container.run {
                // Clears earlier content so the container holds just this ad's view.
                removeAllViews()
                addView(it)
            }
        }

    }

}
