/*
 * Reports one ad event to the ad repository, logging its parameters before the call and again on
 * success. The parameters are the event type, ad position, request id, platform, cpm and error
 * code.
 */
package com.welveno.android.ad.repository

import com.welveno.android.ad.network.Result
import com.welveno.android.ad.utils.AdLog

internal suspend fun reportAdEvent(
    cpm: Int,
    eventType: ReportHelper.AdEventType,
    adPosition: ReportHelper.AdPositionType,
    requestId: String,
    platform: String,
    errorCode: String,
) {
    // Logging the parameters before the request means a failed call can still be matched to its
    // inputs. errorCode is passed through and logged exactly as the caller gave it.
    AdLog.logDebug(
        "CJAdSdk.AdReport",
        "广告事件[${eventType.value}]上报开始，参数：\n " +
                "requestId: $requestId, " +
                "platform $platform, " +
                "adPosition ${adPosition.value}, " +
                "cpm $cpm , " +
                "errorCode $errorCode"
    )
    // The suspend call returns a Result. Only Success and Error are handled, any other variant
    // reaches the else branch and does nothing, and no retry is made.
    when (
        val result = Repositories.adRepository.reportAdEvent(
            cpm,
            eventType,
            adPosition,
            requestId,
            platform,
            errorCode
        )
        ) {
        is Result.Success -> {
            AdLog.logDebug(
                "CJAdSdk.AdReport",
                "广告事件[${eventType.value}]上报成功！参数： \n " +
                        "requestId: $requestId, " +
                        "platform $platform, " +
                        "adPosition ${adPosition.value}, " +
                        "cpm $cpm , " +
                        "errorCode $errorCode"
            )
            // 广告事件[${eventType.value}]上报成功！
        }
        is Result.Error -> {
            // 广告事件[${eventType.value}]上报失败。
            AdLog.logWarn(
                "CJAdSdk.AdReport",
                "广告事件[${eventType.value}]上报失败。 code:${result.error.errorCode}, message ${result.error.message}"
            )
        }
        else -> Unit
    }
}
