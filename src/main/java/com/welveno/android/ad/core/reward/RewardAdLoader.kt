/*
 * Loads a reward video through TTAdSdk and turns the SDK's listener callbacks into one suspending
 * result. Each load gets a fresh UUID request id that tags its logs, its reports and the resulting
 * RewardAd. Success is delivered only once the video is cached, not when it first loads. Both an
 * SDK error and a null cached ad resume with Error -6 and show a retry toast.
 */
package com.welveno.android.ad.core.reward

import android.app.Activity
import androidx.annotation.RestrictTo
import androidx.annotation.RestrictTo.Scope.LIBRARY
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.TTRewardVideoAd
import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot
import com.welveno.android.ad.core.AdLoadState
import com.welveno.android.ad.core.AdLoader
import com.welveno.android.ad.core.AdLoaders
import com.welveno.android.ad.core.AdSdk
import com.welveno.android.ad.repository.ReportHelper
import com.welveno.android.ad.utils.AdLog
import java.util.UUID
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

@RestrictTo(LIBRARY)
class RewardAdLoader : AdLoader {

    override suspend fun loadAd(activity: Activity): AdLoadState {
        // A new id is made on every call, so reports and logs from concurrent loads can be told
        // apart.
        val reqId = UUID.randomUUID().toString()
        AdLog.logDebug("CJAdSdk.AdLoad.Reward", "start to load reward ad, requestId $reqId.")

        AdLoaders.showToast(activity, "加载中，请稍后~")
        // Bridges the callback-based SDK load into this suspend function. The coroutine waits
        // until one of the listener methods calls resume.
        return suspendCoroutine {
            val adNative = TTAdSdk.getAdManager().createAdNative(activity)

            // The code id comes from the app-supplied ad params. The request asks for orientation
            // 1 and an unmuted mediation slot at full volume with bid notification on.
            val adSlot = AdSlot.Builder()
                .setCodeId(AdSdk.getAdConfig().adParamsProvider.rewardAdId)
                .setOrientation(1)
                .setMediationAdSlot(
                    MediationAdSlot.Builder()
                        .setMuted(false)
                        .setVolume(1f)
                        .setBidNotify(true)
                        .build()
                )
                .build()

            adNative.loadRewardVideoAd(adSlot, object : TTAdNative.RewardVideoAdListener {

                override fun onError(code: Int, message: String) {
                    AdLog.logWarn(
                        "CJAdSdk.AdLoad.Reward",
                        buildString {
                            append("reward ad load failed")
                            append(", requestId ").append(reqId)
                            append(" , code ").append(code).append(", message ").append(message)
                            append('.')
                        }
                    )

                    AdLoaders.showToast(activity, "广告加载失败，请重试~")

                    // The SDK error code travels in the report's error code.
                    ReportHelper.reportAdEvent(
                        reqId = reqId,
                        eventType = ReportHelper.AdEventType.AdError,
                        positionType = ReportHelper.AdPositionType.RewardVideo,
                        errorCode = code.toString()
                    )

                    // Ends the load with Error -6 carrying the SDK message, after the failure has
                    // been logged, shown in a toast and reported.
                    it.resume(AdLoadState.Error(-6, message))
                }

                // Only logs here. The result waits for onRewardVideoCached, so the caller gets an
                // ad only after the cache callback.
                override fun onRewardVideoAdLoad(ad: TTRewardVideoAd) {
                    AdLog.logDebug("CJAdSdk.AdLoad.Reward", "reward ad load success, requestId $reqId.")
                }

                // The no-argument variant does nothing. The overload that takes the ad is the one
                // that resumes.
                override fun onRewardVideoCached() { }

                override fun onRewardVideoCached(ad: TTRewardVideoAd?) {
                    if (ad == null) {
                        AdLoaders.showToast(activity, "广告加载失败，请重试~")
                        AdLog.logWarn("CJAdSdk.AdLoad.Reward", "reward video cached, requestId $reqId , but ad is null.")
                        it.resume(AdLoadState.Error(-6, "reward ad is null."))
                        return
                    }
                    AdLog.logDebug("CJAdSdk.AdLoad.Reward", "reward video cached, requestId $reqId.")
                    val mediationManager = ad.mediationManager
                    // The AdLoaded report is sent only when the mediation manager reports a best
                    // eCPM. It uses that entry's SDK name, or an empty string if the name is null,
                    // and the eCPM converted by ReportHelper.ecpmToInt.
                    mediationManager?.bestEcpm?.let {
                        ReportHelper.reportAdEvent(
                            reqId,
                            ReportHelper.AdEventType.AdLoaded,
                            it.sdkName.orEmpty(),
                            ReportHelper.AdPositionType.RewardVideo,
                            ReportHelper.ecpmToInt(it.ecpm)
                        )
                    }
                    it.resume(AdLoadState.Success(RewardAd(ad, reqId)))
                }
            })
        }
    }

    companion object
}
