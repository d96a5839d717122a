/*
 * Shows a loaded reward video ad on the given activity and turns the SDK's interaction callbacks
 * into RewardAdRenderCallback calls. render checks that the ad is ready, then installs a listener
 * and starts playback. While the ad plays, the listener reports the show eCPM and lays an optional
 * custom float view over the tracked activity, then removes that view when the ad closes. A local
 * flag captured by the listener records whether the reward arrived, and onAdClose uses it to
 * choose between onClosed and onError(0).
 */
package com.welveno.android.ad.core.reward

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.annotation.RestrictTo
import androidx.fragment.app.FragmentActivity
import com.bytedance.sdk.openadsdk.TTRewardVideoAd
import com.welveno.android.ad.core.AdLoaders.showToast
import com.welveno.android.ad.core.AdRenderer
import com.welveno.android.ad.core.AdSdk
import com.welveno.android.ad.core.RewardAdRenderCallback
import com.welveno.android.ad.repository.ReportHelper
import com.welveno.android.ad.utils.AdLog.logDebug
import com.tcyn.voyeurshield.R

@RestrictTo(RestrictTo.Scope.LIBRARY)
internal class RewardAdRenderer(private val activity: FragmentActivity) :
    AdRenderer<RewardAd, RewardAdRenderCallback> {
    /**
     * onError receives -1 when the ad is not ready, -2 on a video error, and 0 when the ad closes
     * before any reward arrived.
     */
    override fun render(ad: RewardAd, renderCallback: RewardAdRenderCallback) {
        val nativeAd = ad.nativeAd
        if (nativeAd.mediationManager.isReady) {
            // The listener captures this flag, and it stays false until onRewardArrived runs.
            // Closing before then, for example after skipping early, ends in onError(0) rather
            // than onClosed.
            var rewardVerified = false
            nativeAd.setRewardAdInteractionListener(object :
                TTRewardVideoAd.RewardAdInteractionListener {
                override fun onAdShow() {
                    logDebug("CJAdSdk.AdLoad.Reward", "RewardAd onAdShow")
                    nativeAd.mediationManager?.showEcpm?.let { ecpm ->
                        val ecpmValue = ReportHelper.ecpmToInt(ecpm.ecpm)
                        ReportHelper.reportShowEcpm(
                            adnName = ecpm.sdkName ?: "",
                            positionType = ReportHelper.AdPositionType.RewardVideo,
                            ecpm = ecpmValue,
                        )
                        ReportHelper.reportAdEvent(
                            reqId = ad.reqId,
                            eventType = ReportHelper.AdEventType.AdShowed,
                            adn = ecpm.sdkName ?: "",
                            positionType = ReportHelper.AdPositionType.RewardVideo,
                            ecpm = ecpmValue,
                        )
                    }
                    // The float view is inflated with this renderer's activity but attached to the
                    // content FrameLayout of the activity tracked by splashAdManager. Nothing is
                    // added if that reference is gone or no rewardCustomFloatView is configured.
                    AdSdk.splashAdManager.activityRef.get()?.let { activity ->
                        AdSdk.getAdConfig().rewardCustomFloatView?.let { customView ->
                            val inflater = LayoutInflater.from(this@RewardAdRenderer.activity)
                            val view = customView.inflateView(inflater)
                            customView.bindView(view)
                            // The fixed id lets onAdClose find this overlay and remove it later.
                            view.id = R.id.id_reward_custom_float_view
                            activity.window.decorView.findViewById<FrameLayout>(android.R.id.content)
                                .addView(view)
                        }
                    }
                    // onAdShown is reported after the overlay step, whether or not an eCPM was
                    // available.
                    renderCallback.onAdShown(ad, 0, 0)
                }

                override fun onAdVideoBarClick() {
                }

                override fun onAdClose() {
                    logDebug("CJAdSdk.AdLoad.Reward", "RewardAd onAdClose ， rewardVerified $rewardVerified")
                    // Removal is skipped when the tracked activity is gone or no view with the
                    // overlay id exists, so a close without an overlay only reaches the callback
                    // choice below.
                    AdSdk.splashAdManager.activityRef.get()?.let { activity ->
                        val contentView =
                            activity.window.decorView.findViewById<FrameLayout>(android.R.id.content)
                        val customView = contentView.findViewById<View>(R.id.id_reward_custom_float_view)
                        if (customView != null) {
                            contentView.removeView(customView)
                        }
                    }
                    if (rewardVerified) {
                        renderCallback.onClosed()
                    } else {
                        renderCallback.onError(0)
                    }
                }

                override fun onVideoComplete() {
                    logDebug("CJAdSdk.AdLoad.Reward", "RewardAd onVideoComplete")
                }

                override fun onVideoError() {
                    logDebug("CJAdSdk.AdLoad.Reward", "RewardAd onVideoError")
                    activity.showToast("广告加载失败，请重试~")
                    // A playback error shows a toast and reports -2.
                    renderCallback.onError(-2)
                }

                override fun onRewardVerify(
                    rewardVerify: Boolean,
                    rewardAmount: Int,
                    rewardName: String?,
                    errorCode: Int,
                    errorMsg: String?
                ) {

                }

                override fun onSkippedVideo() {
                    logDebug("CJAdSdk.AdLoad.Reward", "RewardAd onSkippedVideo")
                }

                override fun onRewardArrived(
                    isRewardValid: Boolean,
                    rewardType: Int,
                    extraInfo: Bundle?
                ) {
                    logDebug("CJAdSdk.AdLoad.Reward", "RewardAd onRewardArrived $isRewardValid")
                    // Only this callback marks the reward as earned; onRewardVerify leaves the
                    // flag untouched.
                    rewardVerified = true
                }
            })
            // Playback starts only after the listener is set, so the listener is in place before
            // the ad shows.
            nativeAd.showRewardVideoAd(activity)
        } else {
            // When the mediation manager is not ready, no listener is installed: the user sees a
            // toast and the caller gets -1.
            activity.showToast("广告加载失败，请重试~")
            logDebug("CJAdSdk.AdLoad.Reward", "RewardAd is not ready to show, skip.")
            renderCallback.onError(-1)
        }
    }
}
