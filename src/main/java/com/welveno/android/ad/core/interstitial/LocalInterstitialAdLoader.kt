/*
 * Loads a random local insert ad from the ad repository, gated by AdLoopPlayCache. When the cache
 * disallows loading, it returns error 200 without calling the repository. Otherwise, repository
 * data becomes a LocalInterstitialAd. Null data and repository errors both become error -5.
 */
package com.welveno.android.ad.core.interstitial

import android.app.Activity
import androidx.annotation.RestrictTo
import com.welveno.android.ad.core.AdLoadState
import com.welveno.android.ad.core.AdLoader
import com.welveno.android.ad.network.Result
import com.welveno.android.ad.repository.Repositories
import com.welveno.android.ad.repository.localcache.AdLoopPlayCache
import com.welveno.android.ad.utils.AdLog

@RestrictTo(RestrictTo.Scope.LIBRARY)
class LocalInterstitialAdLoader : AdLoader {

    override suspend fun loadAd(activity: Activity): AdLoadState {
        // The gate is checked before any repository call, so a skipped load costs no fetch.
        if (!AdLoopPlayCache.canLoadLocalInsert()) {
            AdLog.debug("CJAdSdk.AdLoad.Feed", "local insert ad can not load this time. skip.")

            return AdLoadState.Error(200, "local insert ad can not load this time. skip.")
        }
        AdLog.debug("CJAdSdk.AdLoad.Feed", "start to local random insert ad.")

        val insertAdTest = Repositories.adRepository.loadRandomInsert()
        when (insertAdTest) {
            is Result.Success -> {
                AdLog.debug("CJAdSdk.AdLoad.Feed", "local random insert ad load success.")
                return AdLoadState.Success(
                    LocalInterstitialAd(
                        insertAdTest.data ?: return AdLoadState.Error(-5, "no ad")
                    ))
            }

            is Result.Error -> {
                // The repository's error code is only logged; the returned state always uses -5
                // with the repository message.
                AdLog.debug("CJAdSdk.AdLoad.Feed", "local random random insert ad load failed, code ${insertAdTest.error.errorCode}, message ${insertAdTest.error.errorMessage}")
                return AdLoadState.Error(
                    code = -5,
                    message = insertAdTest.error.errorMessage
                )
            }

            else -> throw IllegalStateException("should not reached.")
        }
    }
}
