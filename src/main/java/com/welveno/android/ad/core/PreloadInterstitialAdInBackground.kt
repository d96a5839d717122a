/*
 * Loads one interstitial without showing it and appends it to the shared ad pool; a failure is
 * only logged.
 */
package com.welveno.android.ad.core

import android.app.Activity
import com.welveno.android.ad.core.interstitial.InterstitialAdLoader
import com.welveno.android.ad.utils.AdLog

suspend fun preloadInterstitialAdInBackground(activity: Activity) {
    val loader = InterstitialAdLoader()
    val state = loader.loadAd(activity)
    if (state is AdLoadState.Success) {
        AdLoaders.adPool.add(state.ad)
        AdLog.logDebug("CJAdSdk.AdLoad", "preload InterstitialAd success.")
    } else {
        AdLog.logDebug("CJAdSdk.AdLoad", "preload InterstitialAd failed.")
    }
}
