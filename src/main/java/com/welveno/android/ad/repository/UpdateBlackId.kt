/*
 * Refreshes the black-list state through the ad repository and logs the outcome under the init
 * tag.
 */
package com.welveno.android.ad.repository

import com.welveno.android.ad.network.Result
import com.welveno.android.ad.repository.localcache.AdConfigCache
import com.welveno.android.ad.utils.AdLog

internal suspend fun updateBlackId() {
    when (val result = Repositories.adRepository.updateBlackId()) {
        is Result.Success -> {
            // isBlack is read from AdConfigCache after the call succeeds, so the log shows
            // whatever the cache holds at that moment.
            AdLog.logDebug("CJAdSdk.Init", "更新黑名单成功， isBlack " + AdConfigCache.isBlack)
            // 更新黑名单成功， isBlack ...
        }
        is Result.Error -> {
            // 更新黑名单失败。
            AdLog.logWarn(
                "CJAdSdk.Init",
                "更新黑名单失败。 code:${result.error.errorCode}, message ${result.error.message}"
            )
        }
        else -> Unit
    }
}
