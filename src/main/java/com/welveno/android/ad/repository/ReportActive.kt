/*
 * Sends the activation report through the shared ad repository and logs the outcome. Success only
 * logs, an error logs its code and message, and any other result does nothing.
 */
package com.welveno.android.ad.repository

import com.welveno.android.ad.network.Result
import com.welveno.android.ad.utils.AdLog

internal suspend fun reportActive() {
    when (val result = Repositories.adRepository.reportActive()) {
        is Result.Success -> {
            AdLog.logDebug("CJAdSdk.AdReport", "激活上报成功。")
            // 激活上报成功。
        }
        is Result.Error -> {
            // 激活上报失败。
            AdLog.logWarn(
                "CJAdSdk.AdReport",
                "激活上报失败。 code:${result.error.errorCode}, message ${result.error.message}"
            )
        }
        else -> Unit
    }
}
