/*
 * Loads a random locally stored splash ad for the AdLoader contract and returns an AdLoadState. It
 * first asks AdLoopPlayCache whether a local splash may load now. If so, it fetches a random
 * SplashBean from the ad repository and wraps it in LocalSplashAd.
 */
package com.welveno.android.ad.core.splash

import android.app.Activity
import androidx.annotation.RestrictTo
import com.welveno.android.ad.core.AdLoadState
import com.welveno.android.ad.core.AdLoader
import com.welveno.android.ad.network.Result
import com.welveno.android.ad.repository.Repositories
import com.welveno.android.ad.repository.localcache.AdLoopPlayCache
import com.welveno.android.ad.repository.model.SplashBean
import com.welveno.android.ad.utils.AdLog.logDebug

@RestrictTo(RestrictTo.Scope.LIBRARY)
internal class LocalSplashAdLoader : AdLoader {
    override suspend fun loadAd(activity: Activity): AdLoadState {
        // When AdLoopPlayCache refuses, the loader returns code 200 without touching the
        // repository.
        if (!AdLoopPlayCache.canLoadLocalSplash()) {
            logDebug("CJAdSdk.AdLoad.Feed", "local splash ad can not load this time. skip.")
            return AdLoadState.Error(
                200, "local splash ad can not load this time. skip.")
        }

        logDebug("CJAdSdk.AdLoad.Feed", "start to local random splash ad.")

        return when (val result = Repositories.adRepository.loadRandomSplash()) {
            is Result.Success<*> -> {
                logDebug("CJAdSdk.AdLoad.Feed", "local random splash ad load success.")
                // The cast throws ClassCastException if the repository returns data that is not a
                // SplashBean.
                AdLoadState.Success(LocalSplashAd(result.data as SplashBean))
            }

            is Result.Error -> {
                logDebug(
                    "CJAdSdk.AdLoad.Feed",
                    "local random random splash ad load failed, code ${result.error.errorCode}, " +
                        "message ${result.error.errorMessage}")
                // Repository errors map to code -5 with the repository's message; any other Result
                // type throws.
                AdLoadState.Error(-5, result.error.errorMessage)
            }

            else -> {
                // should not reach
                throw IllegalStateException("should not reached.")
            }
        }
    }
}
