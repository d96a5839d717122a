/*
 * Adds each reported cpm to a stored running total, then sends that single cpm to the repository.
 * On success it may start delayed activation and the accessCpm report.
 */
package com.welveno.android.ad.repository

import com.welveno.android.ad.network.Result
import com.welveno.android.ad.repository.localcache.AdLocalCache
import com.welveno.android.ad.repository.localcache.ReportBehaviorCache
import com.welveno.android.ad.utils.AdLog
import kotlinx.coroutines.launch

internal suspend fun reportCpm(cpm: Int, platform: String, adPosition: ReportHelper.AdPositionType) {
    // The total grows before the request and is not rolled back on error, so failed reports still
    // count toward cpmComplete. For example, a total of 30 plus a cpm of 25 becomes 55.
    AdLocalCache.totalCpm = AdLocalCache.totalCpm + cpm
    AdLog.logDebug(
        "CJAdSdk.AdReport",
        "CPM 开始上报。 参数: " +
                "platform $platform, " +
                "adPositionName ${adPosition.value}, " +
                "cpm $cpm , " +
                "totalCpm ${AdLocalCache.totalCpm}"
    )
    when (
        val result = Repositories.adRepository.reportCpm(
            cpm,
            adPosition,
            platform
        )
        ) {
        is Result.Success -> {
            AdLog.logDebug(
                "CJAdSdk.AdReport",
                "CPM上报成功！" +
                        " 参数: " +
                        "platform $platform, " +
                        "adPositionName ${adPosition.value}, " +
                        "cpm $cpm , " +
                        "totalCpm ${AdLocalCache.totalCpm}"
            )
            // "CPM上报成功！"
            // 延迟激活
            if (ReportBehaviorCache.activatePlan == 2) {
                // An activatePlan of 2 triggers delayed activation after each successful cpm
                // report. Any other value skips it here.
                AdLog.logDebug("CJAdSdk.AdReport", "延迟激活方案触发，开始延迟激活。")
                // 延迟激活方案触发，开始延迟激活。
                ReportHelper.reportDelayedActive()
            }
            // The access report needs three things: it is not yet reported, the threshold is
            // positive, and the total has reached it. With cpmComplete 100 and a total of 80, a
            // cpm of 25 gives 105 and triggers it. A cpmComplete of 0 disables it.
            if (!AdLocalCache.accessCpmReported && ReportBehaviorCache.cpmComplete > 0 && AdLocalCache.totalCpm >= ReportBehaviorCache.cpmComplete) {
                // Started in appScope so the access report does not hold up this function.
                ReportHelper.appScope.launch {
                    reportCpmAccess()
                }
            }
        }
        is Result.Error -> {
            // CPM上报失败。
            AdLog.logWarn(
                "CJAdSdk.AdReport",
                "CPM上报失败。 code:${result.error.errorCode}, message ${result.error.message}"
            )
        }
        else -> Unit
    }
}
