/*
 * Sends the accessCpm key-behaviour report and logs whether it succeeded. reportCpm launches it
 * once the accumulated cpm reaches the configured threshold.
 */
package com.welveno.android.ad.repository

import com.welveno.android.ad.network.Result
import com.welveno.android.ad.utils.AdLog

internal suspend fun reportCpmAccess() {
    // No threshold check happens here; the caller decides when to send it.
    AdLog.logDebug("CJAdSdk.AdReport", "关键行为[accessCpm]触发，开始关键行为上报。")
    // 关键行为[accessCpm]触发，开始关键行为上报。
    when (val result = Repositories.adRepository.reportAccessCpm()) {
        is Result.Success -> {
            // 关键行为[accessCpm] 上报成功。
            AdLog.logDebug("CJAdSdk.AdReport", "关键行为[accessCpm] 上报成功。")
        }
        is Result.Error -> {
            // 关键行为[accessCpm]上报失败。
            AdLog.logWarn(
                "CJAdSdk.AdReport",
                "关键行为[accessCpm]上报失败。 code:${result.error.errorCode}, message ${result.error.message}"
            )
        }
        else -> Unit
    }
}
