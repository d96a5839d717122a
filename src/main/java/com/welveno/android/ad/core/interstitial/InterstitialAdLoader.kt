/*
 * Loads one full-screen video ad through the ad SDK and suspends the caller until an SDK listener
 * callback settles the result as an AdLoadState. Each call makes a fresh random request id. It
 * picks the full or insert code id from the ad config according to isFullScreen, and builds a slot
 * with unmuted sound. Success is signalled only from the cached callback, which wraps the ad in
 * InterstitialAd under the same request id. A load error sends an error report and resolves with
 * code -6.
 */
package com.welveno.android.ad.core.interstitial

import android.app.Activity
import androidx.annotation.RestrictTo
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd
import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot
import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdEcpmInfo
import com.welveno.android.ad.core.AdLoadState
import com.welveno.android.ad.core.AdLoader
import com.welveno.android.ad.core.AdSdk
import com.welveno.android.ad.repository.ReportHelper
import com.welveno.android.ad.utils.AdLog
import java.util.UUID
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

@RestrictTo(RestrictTo.Scope.LIBRARY)
class InterstitialAdLoader(private val isFullScreen: Boolean = false) : AdLoader {

    /**
     * The continuation may be resumed only once, so each request must end in exactly one of
     * onError or the cached callback.
     */
    override suspend fun loadAd(activity: Activity) = suspendCoroutine<AdLoadState> { continuation ->
        val requestId = UUID.randomUUID().toString()
        // The tag separates full-screen and insert loads in the logs; the same flag also picks the
        // code id and the report position type.
        val tag = if (isFullScreen) "CJAdSdk.AdLoad.Full" else "CJAdSdk.AdLoad.Insert"

        AdLog.debug(tag, "start to load interstitialAd , requestId $requestId.")

        val adNative = TTAdSdk.getAdManager().createAdNative(activity)

        val codeId = if (isFullScreen)
            AdSdk.getAdConfig().adParamsProvider.fullAdId
        else
            AdSdk.getAdConfig().adParamsProvider.insertAdId

        val adSlot = AdSlot.Builder()
            .setCodeId(codeId)
            .setOrientation(1)
            .setMediationAdSlot(
                MediationAdSlot.Builder()
                    .setMuted(false)
                    .setVolume(1.0f)
                    .setBidNotify(true)
                    .build()
            )
            .build()

        adNative.loadFullScreenVideoAd(adSlot, object : TTAdNative.FullScreenVideoAdListener {
            override fun onError(code: Int, message: String?) {
                AdLog.warn(
                    tag,
                    "interstitialAd load failed, requestId $requestId, code $code, message $message"
                )

                // Error reports carry no network name, an ecpm of 0 and the SDK error code as
                // text.
                ReportHelper.reportAdEvent(
                    requestId,
                    ReportHelper.AdEventType.AdError,
                    null,
                    if (isFullScreen) ReportHelper.AdPositionType.Full else ReportHelper.AdPositionType.Interstitial,
                    0,
                    code.toString()
                )

                // The SDK's own code is not passed on: the caller always sees -6 with the SDK
                // message.
                continuation.resume(AdLoadState.Error(-6, message))
            }

            // Loading alone does not resume the caller; the coroutine keeps waiting for the cached
            // callback.
            override fun onFullScreenVideoAdLoad(ad: TTFullScreenVideoAd) {
                AdLog.debug(tag, "interstitialAd onFullScreenVideoAdLoad, requestId $requestId")
            }

            // Only the overload that receives the ad does any work; this one is left empty.
            override fun onFullScreenVideoCached() {}

            override fun onFullScreenVideoCached(ad: TTFullScreenVideoAd) {
                AdLog.debug(
                    tag,
                    "interstitialAd onFullScreenVideoCached, load success. requestId $requestId"
                )

                // The loaded event is reported only when the best ecpm info is present, and a
                // missing SDK name is sent as an empty string. The caller is resumed with success
                // either way.
                val ecpmInfo: MediationAdEcpmInfo? =
                    ad.mediationManager?.bestEcpm
                if (ecpmInfo != null) {
                    ReportHelper.reportAdEvent(
                        reqId = requestId,
                        eventType = ReportHelper.AdEventType.AdLoaded,
                        adn = ecpmInfo.sdkName ?: "",
                        positionType = if (isFullScreen) ReportHelper.AdPositionType.Full else ReportHelper.AdPositionType.Interstitial,
                        ecpm = ReportHelper.ecpmToInt(ecpmInfo.ecpm)
                    )
                }

                continuation.resume(
                    AdLoadState.Success(
                        InterstitialAd(
                            ad = ad,
                            isFullScreen = isFullScreen,
                            reqId = requestId
                        )
                    )
                )
            }
        })

    }

}
