/*
 * Loads a locally served reward video. It checks the network state and a play-cache gate, then
 * asks the ad repository for a random video and wraps it in LocalRewardAd. Each failure returns
 * AdLoadState.Error with its own code instead of throwing; the only exception is an unexpected
 * Result subtype, which throws.
 */
package com.welveno.android.ad.core.reward

import android.app.Activity
import com.welveno.android.ad.core.AdLoadState
import com.welveno.android.ad.core.AdLoader
import com.welveno.android.ad.core.AdLoaders
import com.welveno.android.ad.network.Result
import com.welveno.android.ad.repository.Repositories
import com.welveno.android.ad.repository.localcache.AdLoopPlayCache
import com.welveno.android.ad.utils.AdLog
import com.welveno.android.ad.utils.NetworkUtils

class LocalRewardAdLoader : AdLoader {
    override suspend fun loadAd(activity: Activity): AdLoadState {

        // When the current value of networkStateFlow is false, a toast is shown and loading stops
        // with code -99.
        NetworkUtils.networkStateFlow.value.takeIf { it.not() }?.let {
            AdLoaders.showToast(activity, "当前网络状态不佳")
            return AdLoadState.Error(-99, "当前网络状态不佳")
        }

        if (!AdLoopPlayCache.canLoadLocalReward()) {
            AdLog.logDebug(
                "CJAdSdk.AdLoad.Feed",
                "local reward video can not load this time. skip."
            )
            return AdLoadState.Error(200, "local reward ad can not load this time. skip.")
        }

        AdLog.logDebug("CJAdSdk.AdLoad.Feed", "start to local random reward video.")
        //随机取一个视频
        return when (val videoResult = Repositories.adRepository.loadRandomVideo()) {
            is Result.Success -> {
                AdLog.logDebug("CJAdSdk.AdLoad.Feed", "local random reward video load success.")
                // A successful result with null data is still returned as Error -5, the same code
                // used for repository errors.
                AdLoadState.Success(LocalRewardAd(videoResult.data ?: return AdLoadState.Error(-5, "no ad")))
            }

            is Result.Error -> {
                AdLoadState.Error(-5, videoResult.error.message)
            }

            else -> throw IllegalStateException("should not reached.")
        }
    }
}
