/*
 * Loads a local feed ad from the ad repository and maps the result to an AdLoadState, wrapping
 * success data in LocalFeedAd and turning any failure into error code -5.
 */
package com.welveno.android.ad.core.feed

import android.app.Activity
import androidx.annotation.RestrictTo
import com.welveno.android.ad.core.AdLoadState
import com.welveno.android.ad.core.AdLoader
import com.welveno.android.ad.network.Result
import com.welveno.android.ad.repository.Repositories
import com.welveno.android.ad.utils.AdLog

@RestrictTo(RestrictTo.Scope.LIBRARY)
class TestLocalFeedAdLoader : AdLoader {
    override suspend fun loadAd(activity: Activity): AdLoadState {
        AdLog.log("CJAdSdk.AdLoad.Feed", "start to local feed with id null.")
        return when (val res = Repositories.adRepository.loadFeedAd()) {
            is Result.Success -> {
                AdLog.log("CJAdSdk.AdLoad.Feed", "local feed with id null load success.")
                // Success with null data returns early as Error(-5, "no ad") through the elvis
                // return.
                AdLoadState.Success(LocalFeedAd(res.data ?: return AdLoadState.Error(-5, "no ad")))
            }
            is Result.Error -> {
                val code = res.error.errorCode
                val message = res.error.errorMessage
                AdLog.log("CJAdSdk.AdLoad.Feed", "local feed with id null load failed, code ${code}, message ${message}")
                // The repository's own error code is only logged; callers always get -5 with the
                // repository's message.
                AdLoadState.Error(-5, message)
            }
            else -> {
                // Any Result that is neither Success nor Error throws here instead of returning a
                // state.
                throw IllegalStateException("should not reached.")
            }
        }
    }
}
