/*
 * Shows an InterstitialAd on the given activity and forwards show and close to the render
 * callback. When the mediation manager reports the ad is not ready, nothing is shown and close is
 * reported at once. Otherwise the interaction listener is attached first and the video is then
 * shown.
 */
package com.welveno.android.ad.core.interstitial

import android.app.Activity
import androidx.annotation.RestrictTo
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd
import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdEcpmInfo
import com.welveno.android.ad.core.Ad
import com.welveno.android.ad.core.AdRenderCallback
import com.welveno.android.ad.core.AdRenderer
import com.welveno.android.ad.repository.ReportHelper

@RestrictTo(RestrictTo.Scope.LIBRARY)
class InterstitialAdRenderer(private val activity: Activity) :
    AdRenderer<InterstitialAd, AdRenderCallback> {

    override fun render(ad: InterstitialAd, renderCallback: AdRenderCallback) {
        val videoAd = ad.ad
        if (videoAd.mediationManager.isReady) {
            videoAd.setFullScreenVideoAdInteractionListener(object :
                TTFullScreenVideoAd.FullScreenVideoAdInteractionListener {

                override fun onAdShow() {
                    // The show ecpm is read at show time and is used for two reports with the same
                    // values. onAdShown fires even when that info is null.
                    val ecpmInfo: MediationAdEcpmInfo? = videoAd.mediationManager?.showEcpm
                    if (ecpmInfo != null) {
                        ReportHelper.reportShowEcpm(
                            adnName = ecpmInfo.sdkName ?: "",
                            positionType = if (ad.isFullScreen) ReportHelper.AdPositionType.Full else ReportHelper.AdPositionType.Interstitial,
                            ecpm = ReportHelper.ecpmToInt(ecpmInfo.ecpm)
                        )

                        ReportHelper.reportAdEvent(
                            reqId = ad.reqId,
                            eventType = ReportHelper.AdEventType.AdShowed,
                            adn = ecpmInfo.sdkName ?: "",
                            positionType = if (ad.isFullScreen) ReportHelper.AdPositionType.Full else ReportHelper.AdPositionType.Interstitial,
                            ecpm = ReportHelper.ecpmToInt(ecpmInfo.ecpm)
                        )
                    }
                    // The two trailing arguments are always passed as 0 here.
                    renderCallback.onAdShown(ad, 0, 0)
                }

                // Bar clicks, video completion and skips produce no callback.
                override fun onAdVideoBarClick() {}
                override fun onAdClose() {
                    renderCallback.onAdClosed(ad)
                }

                override fun onVideoComplete() {}
                override fun onSkippedVideo() {}
            })
            videoAd.showFullScreenVideoAd(activity)
        } else {
            // An ad that is not ready is reported as closed, so the caller gets onAdClosed without
            // ever getting onAdShown.
            renderCallback.onAdClosed(ad)
        }

    }

}
