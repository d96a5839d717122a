/*
 * Sends the device information report through the ad repository and logs the result. Errors log
 * their code and message, and results other than Success or Error do nothing.
 */
package com.welveno.android.ad.repository

import com.welveno.android.ad.network.Result
import com.welveno.android.ad.utils.AdLog

internal suspend fun reportSysInfo() {
    when (val result = Repositories.adRepository.reportSysInfo()) {
        is Result.Success -> {
            // 设备信息上报成功。
            AdLog.logDebug("CJAdSdk.AdReport", "设备信息上报成功。}")
        }
        is Result.Error -> {
            // 设备信息上报失败。
            AdLog.logWarn(
                "CJAdSdk.AdReport",
                "设备信息上报失败。 code:${result.error.errorCode}, message ${result.error.message}"
            )
        }
        else -> Unit
    }
}
