/*
 * Loads a random feed item from the ad repository as a LocalFeedAd, but only after the loop-play
 * cache gate allows it. A closed gate returns Error 200 without calling the repository. A
 * repository error returns -5 with the repository's message.
 */
package com.welveno.android.ad.core.feed

import android.app.Activity
import androidx.annotation.RestrictTo
import com.welveno.android.ad.core.AdLoadState
import com.welveno.android.ad.core.AdLoader
import com.welveno.android.ad.network.Result
import com.welveno.android.ad.repository.Repositories
import com.welveno.android.ad.repository.localcache.AdLoopPlayCache
import com.welveno.android.ad.repository.model.FeedBean
import com.welveno.android.ad.utils.AdLog

/**
 * 本地信息流广告加载
 */
@RestrictTo(RestrictTo.Scope.LIBRARY)
class LocalFeedAdLoader : AdLoader {

    override suspend fun loadAd(activity: Activity): AdLoadState {
        // The gate is checked before the repository is touched, so a skipped load makes no
        // repository call.
        if (!AdLoopPlayCache.canLoadLocalFeed()) {
            AdLog.logDebug("CJAdSdk.AdLoad.Feed", "local feed ad can not load this time. skip.")
            return AdLoadState.Error(200, "local feed ad can not load this time. skip.")
        } else {
            AdLog.logDebug("CJAdSdk.AdLoad.Feed", "start to local random feed.")
        }
        val adRepository = Repositories.adRepository
        val result = adRepository.loadRandomFeed()
        return when (result) {
            is Result.Success -> {
                AdLog.logDebug("CJAdSdk.AdLoad.Feed", "local random feed load success.")
                // The cast assumes the success payload is a FeedBean; any other type throws
                // ClassCastException.
                AdLoadState.Success(LocalFeedAd(result.data as FeedBean))
            }
            is Result.Error -> {
                AdLog.logDebug(
                    "CJAdSdk.AdLoad.Feed",
                    "local random feed load failed, code ${result.error.errorCode}, message ${result.error.errorMessage}"
                )
                AdLoadState.Error(-5, result.error.errorMessage)
            }
            else -> {
                // Any Result other than Success or Error throws IllegalStateException instead of
                // returning a load state.
                error("should not reached.")
            }
        }
    }
}
