/*
 * Loads a local insert ad through loadInsertAd. Unlike LocalInterstitialAdLoader, it applies no
 * AdLoopPlayCache gate, but it maps results the same way: data becomes a LocalInterstitialAd,
 * while null data or a repository error becomes error -5.
 */
package com.welveno.android.ad.core.interstitial

import android.app.Activity
import androidx.annotation.RestrictTo
import com.welveno.android.ad.core.AdLoadState
import com.welveno.android.ad.core.AdLoader
import com.welveno.android.ad.network.Result
import com.welveno.android.ad.repository.Repositories
import com.welveno.android.ad.utils.AdLog

@RestrictTo(RestrictTo.Scope.LIBRARY)
class TestLocalInterstitialAdLoader : AdLoader {

    override suspend fun loadAd(activity: Activity): AdLoadState {
        AdLog.debug("CJAdSdk.AdLoad.Feed", "start to local insert ad with id null.")

        val insertAdTest = Repositories.adRepository.loadInsertAd()
        when (insertAdTest) {
            is Result.Success -> {
                AdLog.debug("CJAdSdk.AdLoad.Feed", "local insert ad with id null load success.")
                return AdLoadState.Success(
                    LocalInterstitialAd(
                        insertAdTest.data ?: return AdLoadState.Error(-5, "no ad")
                    ))
            }

            is Result.Error -> {
                // Only the message reaches the caller; the repository error code appears solely in
                // this log line.
                AdLog.debug("CJAdSdk.AdLoad.Feed", "local random insert ad with id null load failed, code ${insertAdTest.error.errorCode}, message ${insertAdTest.error.errorMessage}")
                return AdLoadState.Error(
                    code = -5,
                    message = insertAdTest.error.errorMessage
                )
            }

            else -> throw IllegalStateException("should not reached.")
        }
    }


}
