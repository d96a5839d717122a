/*
 * Requests one CSJ splash ad through TTAdSdk and suspends until it has rendered, failed, or been
 * rejected by the blacklist. loadAd tags the request with a random id and defers work with
 * adContainer.post so the container's size can be read. It then builds an AdSlot sized to that
 * area and resumes the coroutine from the SDK listener. Load failures and successful renders are
 * reported through ReportHelper, labelled Splash or ReSplash by isFirstSplash.
 */
package com.welveno.android.ad.core.splash

import android.app.Activity
import android.provider.Settings
import android.widget.FrameLayout
import androidx.annotation.RestrictTo
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.CSJAdError
import com.bytedance.sdk.openadsdk.CSJSplashAd
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot
import com.welveno.android.ad.core.AdLoadState
import com.welveno.android.ad.core.AdLoader
import com.welveno.android.ad.core.AdSdk
import com.welveno.android.ad.repository.ReportHelper
import com.welveno.android.ad.repository.localcache.AdConfigCache
import com.welveno.android.ad.utils.AdLog
import com.welveno.android.ad.utils.DeviceHelper
import com.welveno.android.ad.utils.DisplayHelper
import java.util.UUID
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

@RestrictTo(RestrictTo.Scope.LIBRARY)
internal class SplashAdLoader(private val adContainer: FrameLayout, private val isFirstSplash: Boolean) : AdLoader {
    /**
     * suspendCoroutine may be resumed only once. Each of the three terminal callbacks resumes it,
     * while onSplashLoadSuccess only logs because the result is delivered after rendering.
     */
    override suspend fun loadAd(activity: Activity): AdLoadState = suspendCoroutine { continuation ->
        val reqId = UUID.randomUUID().toString()
        AdLog.logDebug("CJAdSdk.AdLoad.Splash", "SplashAd start to load requestId $reqId")
        // 通过TTAdSdk.getAdManager()获取TTAdManager对象
        val adManager = TTAdSdk.getAdManager()
        // 通过TTAdManager对象,创建TTAdNative对象,传入的参数Context尽量使用Activity
        val ttAdNative = adManager.createAdNative(activity)
        // Posting queues the size read behind pending layout work. The express size is in dp:
        // pixels are divided by DisplayHelper.density and rounded half up, so 1080 px at 2.75
        // gives 392.7 + 0.5, truncated to 393.
        adContainer.post {
            // A zero width falls back to the full display width.
            val width = adContainer.width.takeIf { it != 0 } ?: activity.resources.displayMetrics.widthPixels
            // A zero height falls back to the display height plus the status bar height. On legacy
            // ROMs with force_fsg_nav_bar set, the navigation bar height is added too. For
            // example, a 2200 px display with an 80 px status bar gives 2280.
            val height = adContainer.height.takeIf { it != 0 } ?: run {
                var containerHeight = activity.resources.displayMetrics.heightPixels
                //获取手机底部虚拟按键高度
                if (DeviceHelper.isLegacyRom && Settings.Global.getInt(
                        activity.contentResolver, "force_fsg_nav_bar", 0
                    ) != 0
                ) {
                    val id = activity.resources.getIdentifier("navigation_bar_height", "dimen", "android")
                    // If the navigation bar dimension is not found, one pixel is subtracted
                    // instead.
                    containerHeight += if (id > 0) activity.resources.getDimensionPixelSize(id) else -1
                }

                // 状态栏高度
                val statusHeight = if (DeviceHelper.isLegacyRom) {
                    val id = activity.resources
                        .getIdentifier("status_bar_height", "dimen", "android")
                    if (id > 0) activity.resources.getDimensionPixelSize(id) else 0
                } else {
                    // Non-legacy ROMs read the status bar resource id by reflection from the
                    // framework's internal dimen class; any exception yields 0.
                    try {
                        val clazz = Class.forName("com.android.internal.R\$dimen")
                        val obj = clazz.getDeclaredConstructor().newInstance()
                        val id = clazz.getField("status_bar_height")[obj].toString().toInt()
                        if (id > 0) activity.resources.getDimensionPixelSize(id) else 0
                    } catch (e: Exception) {
                        e.printStackTrace()
                        0
                    }
                }
                containerHeight + statusHeight
            }
            // 创建TT广告请求类AdSlot
            val adSlot = AdSlot.Builder()
                .setCodeId(AdSdk.getAdConfig().adParamsProvider.splashAdId)
                .setExpressViewAcceptedSize(
                    (width / DisplayHelper.density + 0.5f).toInt().toFloat(),
                    (height / DisplayHelper.density + 0.5f).toInt().toFloat()
                )
                .setImageAcceptedSize(width, height).setMediationAdSlot(
                    MediationAdSlot.Builder().setSplashShakeButton(
                        true
                    ) //摇一摇按钮是否在开屏广告页显示
                        .setSplashPreLoad(false) //是否预加载开屏
                        .setMuted(false) //是否静音
                        .setVolume(1f) //开屏音量
                        .setBidNotify(true) //是否开启bidding结果通知
                        .build()
                ).build()
            //请求广告，调用开屏广告异步请求接口
            ttAdNative.loadSplashAd(adSlot, object : TTAdNative.CSJSplashAdListener {
                override fun onSplashLoadSuccess(ad: CSJSplashAd) {
                    AdLog.logDebug("CJAdSdk.AdLoad.Splash", "SplashAd load success, requestId $reqId")
                }

                // A load failure is reported as an AdError event carrying the SDK code, then the
                // coroutine resumes with Error.
                override fun onSplashLoadFail(error: CSJAdError) {
                    AdLog.logWarn(
                        "CJAdSdk.AdLoad.Splash",
                        "SplashAd load failed , requestId $reqId, code ${error.code}, message, ${error.msg}"
                    )
                    ReportHelper.reportAdEvent(
                        reqId,
                        ReportHelper.AdEventType.AdError,
                        positionType = if (isFirstSplash) ReportHelper.AdPositionType.Splash
                        else ReportHelper.AdPositionType.ReSplash,
                        errorCode = error.code.toString()
                    )
                    // -6 is shared by load failure, render failure and blacklist hits.
                    continuation.resume(AdLoadState.Error(-6, error.msg))
                }

                // The blacklist is checked only after a successful render, so a blacklisted ad is
                // rendered but returned as Error without a load report.
                override fun onSplashRenderSuccess(ad: CSJSplashAd) {
                    // 黑名单中的开屏广告不展示
                    if (AdConfigCache.isBlack) {
                        AdLog.logWarn("CJAdSdk.AdLoad.Splash", "SplashAd in black list , requestId $reqId")
                        continuation.resume(AdLoadState.Error(-6, "黑名单命中"))
                        return
                    }
                    AdLog.logDebug("CJAdSdk.AdLoad.Splash", "SplashAd load success.")
                    // AdLoaded is reported only when the mediation manager exposes a best eCPM; a
                    // missing network name is sent as an empty string.
                    ad.mediationManager?.bestEcpm?.let {
                        ReportHelper.reportAdEvent(
                            reqId, ReportHelper.AdEventType.AdLoaded, it.sdkName ?: "",
                            if (isFirstSplash) ReportHelper.AdPositionType.Splash
                            else ReportHelper.AdPositionType.ReSplash,
                            ReportHelper.ecpmToInt(it.ecpm)
                        )
                    }
                    // The rendered CSJ ad is passed on with the same request id used in logs and
                    // reports.
                    continuation.resume(AdLoadState.Success(SplashAd(ad, reqId, isFirstSplash)))
                }

                // Render failures resume with Error but send no report event.
                override fun onSplashRenderFail(ad: CSJSplashAd, error: CSJAdError) {
                    AdLog.logWarn(
                        "CJAdSdk.AdLoad",
                        "SplashAd render failed , requestId $reqId, code ${error.code}, message, ${error.msg}"
                    )
                    continuation.resume(AdLoadState.Error(-6, error.msg))
                }
            }, 3500)
        }
    }

    companion object
}
