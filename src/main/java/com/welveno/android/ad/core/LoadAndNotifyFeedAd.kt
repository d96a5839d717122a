/*
 * Loads one feed ad and reports the result through the success or error callback, without
 * rendering it.
 */
package com.welveno.android.ad.core

import android.app.Activity
import com.welveno.android.ad.core.feed.FeedAdLoader
import com.welveno.android.ad.core.feed.LocalFeedAdLoader

suspend fun loadAndNotifyFeedAd(
    width: Int,
    activity: Activity,
    onSuccess: (Ad) -> Unit,
    onError: (Int, String?) -> Unit
) {
    // When ads are disabled, the local loader is used and the width is ignored. Otherwise a width
    // of 0 or less falls back to the screen width.
    val isEnabled = AdSdk.isAdEnabled
    val loader = if (isEnabled) {
        var actualWidth = width
        if (actualWidth <= 0) {
            actualWidth = activity.resources.displayMetrics.widthPixels
        }
        FeedAdLoader(actualWidth)
    } else {
        LocalFeedAdLoader()
    }

    val state = loader.loadAd(activity)
    if (state is AdLoadState.Success) {
        onSuccess(state.ad)
    } else if(state is AdLoadState.Error) {
        onError(state.code, state.message)
    }
}
