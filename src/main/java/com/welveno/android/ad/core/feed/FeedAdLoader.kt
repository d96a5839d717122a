/*
 * Loads one feed ad through the ad SDK and turns its listener callback into a suspending result.
 * loadAd tags each attempt with a random request id and builds a slot sized from the given pixel
 * width. It then resumes with Success holding a FeedAd, or with Error code -6. The same id appears
 * in every log line and in the load or error report, and the FeedAd keeps it so later show reports
 * can match it.
 */
package com.welveno.android.ad.core.feed

import android.app.Activity
import androidx.annotation.RestrictTo
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.TTFeedAd
import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot
import com.welveno.android.ad.core.AdLoadState
import com.welveno.android.ad.core.AdLoader
import com.welveno.android.ad.core.AdSdk
import com.welveno.android.ad.repository.ReportHelper
import com.welveno.android.ad.utils.AdLog
import com.welveno.android.ad.utils.DisplayHelper
import java.util.UUID
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

/**
 * 信息流广告加载
 */
@RestrictTo(RestrictTo.Scope.LIBRARY)
class FeedAdLoader(private val width: Int) : AdLoader {

    /**
     * Suspends until the SDK calls one of the two listener methods; nothing here sets a timeout,
     * so the caller stays suspended until the SDK answers.
     */
    override suspend fun loadAd(activity: Activity): AdLoadState {
        // A fresh id per call, so each load attempt is logged and reported on its own.
        val requestId = UUID.randomUUID().toString()
        AdLog.logDebug("CJAdSdk.AdLoad.Feed", "FeedAd start to load , requestId $requestId")
        return suspendCoroutine { continuation ->
            val adNative = TTAdSdk.getAdManager().createAdNative(activity)
            // The express width is the pixel width divided by density, plus 0.5 and truncated, so
            // it rounds to the nearest whole value: 1080 px at density 3 gives 360.5, which
            // becomes 360. Height is passed as 0, and the image size keeps the raw pixel width.
            val adSlot = AdSlot.Builder()
                .setCodeId(AdSdk.getAdConfig().adParamsProvider.feedAdId)
                .setExpressViewAcceptedSize((width / DisplayHelper.density + 0.5f).toInt().toFloat(), 0f)
                .setImageAcceptedSize(width, 0)
                .setAdCount(1)
                .setMediationAdSlot(
                    MediationAdSlot.Builder()
                        .setMuted(false)
                        .setVolume(1f)
                        .setBidNotify(true)
                        .build()
                )
                .build()
            // Each listener path resumes the continuation once, and that resume is the only way
            // loadAd returns.
            adNative.loadFeedAd(
                adSlot, object : TTAdNative.FeedAdListener {
                    override fun onError(code: Int, message: String?) {
                        AdLog.logWarn(
                            "CJAdSdk.AdLoad.Feed",
                            "FeedAd load failed, requestId $requestId, code $code, message $message"
                        )
                        ReportHelper.reportAdEvent(
                            reqId = requestId,
                            eventType = ReportHelper.AdEventType.AdError,
                            positionType = ReportHelper.AdPositionType.Feed,
                            errorCode = code.toString()
                        )
                        // Every SDK load failure maps to -6 with the SDK message; the SDK's own
                        // code goes only into the report.
                        continuation.resume(AdLoadState.Error(-6, message))
                    }

                    override fun onFeedAdLoad(ads: List<TTFeedAd>?) {
                        // A null or empty list is treated as a failure with the same -6 code, and
                        // only the first ad of the list is used.
                        val feedAd = ads?.firstOrNull()
                        if (feedAd == null) {
                            AdLog.logWarn("CJAdSdk.AdLoad.Feed", "FeedAd loaded, no ad found, requestId $requestId")
                            continuation.resume(
                                AdLoadState.Error(
                                    -6,
                                    "ads is empty, no ad will display."
                                )
                            )
                        } else {
                            AdLog.logDebug("CJAdSdk.AdLoad.Feed", "FeedAd load success, requestId $requestId")
                            // The load event is reported only when both the mediation manager and
                            // its best eCPM are non-null; success is returned either way, and a
                            // null network name is reported as an empty string.
                            feedAd.mediationManager?.bestEcpm?.also {
                                ReportHelper.reportAdEvent(
                                    reqId = requestId,
                                    eventType = ReportHelper.AdEventType.AdLoaded,
                                    positionType = ReportHelper.AdPositionType.Feed,
                                    ecpm = ReportHelper.ecpmToInt(it.ecpm),
                                    adn = it.sdkName ?: ""
                                )
                            }
                            continuation.resume(AdLoadState.Success(FeedAd(feedAd, requestId)))
                        }
                    }
                }
            )
        }
    }

}
