/*
 * Renders a FeedAd into a container and relays its lifecycle to the render callback. Only express
 * ads are handled: render registers a dislike callback and an express render listener on the SDK
 * ad, then calls render(). On success the listener puts the SDK view into the container, and it
 * also relays failures, clicks and shows. A companion set shared by every renderer records which
 * request ids have already reported a show, so repeated onAdShow calls report eCPM once per
 * request; dislike clears the id again.
 */
package com.welveno.android.ad.core.feed

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.annotation.RestrictTo
import com.bytedance.sdk.openadsdk.TTAdDislike
import com.bytedance.sdk.openadsdk.mediation.ad.MediationExpressRenderListener
import com.welveno.android.ad.core.AdRenderCallback
import com.welveno.android.ad.core.AdRenderer
import com.welveno.android.ad.repository.ReportHelper
import com.welveno.android.ad.utils.AdLog
import com.welveno.android.ad.utils.DisplayHelper

/**
 * 信息流广告渲染
 */
@RestrictTo(RestrictTo.Scope.LIBRARY)
class FeedAdRenderer(val container: ViewGroup, private val activity: Activity) :
    AdRenderer<FeedAd, AdRenderCallback> {

    private companion object {
        /**
         * Shared by all renderer instances; an id is added on the first show that has an eCPM and
         * removed only in the dislike handler.
         */
        private val shownRequestIds = HashSet<String>()
    }

    override fun render(ad: FeedAd, renderCallback: AdRenderCallback) {
        with(ad.nativeAd) {
            // Non-express ads are rejected with code -1 before any listener is set or render is
            // called.
            if (mediationManager.isExpress) {
                setDislikeCallback(activity, object : TTAdDislike.DislikeInteractionCallback {
                    override fun onSelected(position: Int, value: String?, enforce: Boolean) {
                        AdLog.logDebug("CJAdSdk.AdLoad.Feed", "FeedAd on dislike clicked ")
                        // Dislike empties the container, forgets the id, destroys the SDK ad and
                        // only then reports the close, so the ad must not be rendered again
                        // afterwards.
                        container.removeAllViews()
                        // 清除显示事件记录的id
                        shownRequestIds.remove(ad.requestId)
                        ad.destroy()
                        renderCallback.onAdClosed(ad)
                    }

                    override fun onCancel() {
                    }

                    override fun onShow() {
                    }
                })
                setExpressRenderListener(object : MediationExpressRenderListener {
                    override fun onRenderSuccess(view: View?, width: Float, height: Float, isJustRenderExpress: Boolean) {
                        // The view is read from the ad, not from the callback's view argument.
                        val adView = ad.nativeAd.adView
                        if (adView != null) {
                            val params = ViewGroup.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT
                            )

                            // addView throws if the view already has a parent, for example after
                            // an earlier render, so it is detached first.
                            DisplayHelper.removeFromParent(adView)

                            // Afterwards the ad view is the container's only child, matching its
                            // width with content height.
                            container.removeAllViews()
                            container.addView(adView, params)
                            AdLog.logDebug("CJAdSdk.AdLoad.Feed", "FeedAd onRenderSuccess. ")
                        } else {
                            AdLog.logWarn("CJAdSdk.AdLoad.Feed", "FeedAd onRenderSuccess, but adView is null")
                        }
                    }

                    override fun onRenderFail(view: View?, msg: String?, code: Int) {
                        AdLog.logWarn(
                            "CJAdSdk.AdLoad.Feed",
                            "FeedAd onRenderFail code $code, message $msg`"
                        )
                        // The SDK code and message are passed through unchanged.
                        renderCallback.onAdShowFailed(code, msg)
                    }

                    override fun onAdShow() {
                        // The id is recorded only when a show eCPM is present, so a show without
                        // one is reported again on the next onAdShow.
                        if (!shownRequestIds.contains(ad.requestId)) {
                            ad.nativeAd.mediationManager?.showEcpm?.also {
                                val ecpmFen = ReportHelper.ecpmToInt(it.ecpm)
                                ReportHelper.reportShowEcpm(
                                    it.sdkName ?: "",
                                    ReportHelper.AdPositionType.Feed,
                                    ecpmFen
                                )
                                ReportHelper.reportAdEvent(
                                    reqId = ad.requestId,
                                    eventType = ReportHelper.AdEventType.AdShowed,
                                    positionType = ReportHelper.AdPositionType.Feed,
                                    ecpm = ecpmFen,
                                    adn = it.sdkName ?: ""
                                )
                                shownRequestIds.add(ad.requestId)
                            }
                        }

                        // Posted on every onAdShow, not only the first, so it runs later on the
                        // container's message queue.
                        container.post(AdShowRunnable(renderCallback, ad, this@FeedAdRenderer, 1))
                    }

                    override fun onAdClick() {
                        renderCallback.onAdClicked(ad)
                    }
                })
                // Both listeners are registered before render() starts, so they are in place for
                // its callbacks.
                render()
            } else {
                renderCallback.onAdShowFailed(-1, "自渲染暂不支持")
            }
        }
    }
}
