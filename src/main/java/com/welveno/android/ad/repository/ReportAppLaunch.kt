/*
 * Sends the app launch report with the given oaid. After a successful report, it logs
 * ReportBehaviorCache and uses its values, with AdLocalCache, to decide on follow-up reports.
 * Errors are only logged.
 */
package com.welveno.android.ad.repository

import com.welveno.android.ad.network.Result
import com.welveno.android.ad.repository.localcache.AdLocalCache
import com.welveno.android.ad.repository.localcache.ReportBehaviorCache
import com.welveno.android.ad.utils.AdLog
import java.util.Calendar
import kotlinx.coroutines.launch

internal suspend fun reportAppLaunch(oaid: String) {
    when (val result = Repositories.adRepository.launchApp(oaid)) {
        is Result.Success -> {
            AdLog.logDebug("CJAdSdk.AdReport", "启动上报，成功获取上报参数:\n ${ReportBehaviorCache.dump()}")
            // 启动上报，成功获取上报参数
            if (ReportBehaviorCache.lowSplashCpmFilter == 0) {
                // 过滤关闭时直接延迟激活
                ReportHelper.reportDelayedActive()
            }
            // The retention report is skipped once reActiveReported is set. Otherwise it is sent
            // only if the stored reActiveReportTime falls on today's calendar day in the device's
            // default time zone.
            if (!AdLocalCache.reActiveReported) {
                // 次留上报只在记录的上报时间与今天为同一天时进行
                val calendar = Calendar.getInstance()
                // Year and day-of-year are read from the stored time first, then the same Calendar
                // is reset to now. Comparing both fields keeps day 40 of one year from matching
                // day 40 of another.
                calendar.timeInMillis = AdLocalCache.reActiveReportTime
                val reportYear = calendar.get(Calendar.YEAR)
                val reportDayOfYear = calendar.get(Calendar.DAY_OF_YEAR)
                calendar.timeInMillis = System.currentTimeMillis()
                if (reportYear == calendar.get(Calendar.YEAR) &&
                    reportDayOfYear == calendar.get(Calendar.DAY_OF_YEAR)
                ) {
                    // 次留上报开始...
                    AdLog.logDebug("CJAdSdk.AdReport", "次留上报开始...")
                    // The coroutine is launched in appScope rather than awaited, so
                    // reportAppLaunch returns without waiting for the retention report.
                    ReportHelper.appScope.launch {
                        reportReactive()
                    }
                }
            }
        }
        is Result.Error -> {
            // 启动上报失败
            AdLog.logWarn(
                "CJAdSdk.AdReport",
                "启动上报失败。 code:${result.error.errorCode}, message ${result.error.message}"
            )
        }
        else -> Unit
    }
}
