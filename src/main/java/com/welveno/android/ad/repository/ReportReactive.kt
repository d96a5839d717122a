/*
 * Sends the next-day retention report and logs success or the error code and message.
 * reportAppLaunch launches it when the stored report time is today, and other results are ignored.
 */
package com.welveno.android.ad.repository

import com.welveno.android.ad.network.Result
import com.welveno.android.ad.utils.AdLog

internal suspend fun reportReactive() {
    when (val result = Repositories.adRepository.reportReactive()) {
        is Result.Success -> {
            // 次留上报成功。
            AdLog.logDebug("CJAdSdk.AdReport", "次留上报成功。")
        }
        is Result.Error -> {
            // 次留上报失败。
            AdLog.logWarn(
                "CJAdSdk.AdReport",
                "次留上报失败。 code:${result.error.errorCode}, message ${result.error.message}"
            )
        }
        else -> Unit
    }
}
