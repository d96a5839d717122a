/*
 * Loads a reward ad and renders it as a LocalRewardAd with the callback. A load error with code
 * 200 counts as granted and calls onGranted; any other code goes to onFailed.
 */
package com.welveno.android.ad.core

import android.app.Activity
import com.welveno.android.ad.core.reward.LocalRewardAd

internal suspend fun loadAndRenderRewardAd(
    loader: AdLoader,
    activity: Activity,
    renderer: AdRenderer<LocalRewardAd, RewardAdRenderCallback>,
    callback: RewardAdRenderCallback,
    onGranted: () -> Unit,
    onFailed: (Int) -> Unit
) {
    when (val state = loader.loadAd(activity)) {
        is AdLoadState.Success -> renderer.render(state.ad as LocalRewardAd, callback)
        is AdLoadState.Error -> {
            if (state.code == 200) {
                onGranted()
            } else {
                onFailed(state.code)
            }
        }
    }
}
