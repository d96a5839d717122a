/*
 * Loads a reward ad and, on success, renders it with the reward callback, with no onLoaded hook. A
 * load error is split by its code between onSkipped and onError.
 */
package com.welveno.android.ad.core

import android.app.Activity
import com.welveno.android.ad.core.reward.RewardAd

internal suspend fun loadAndRenderRewardAd(
    loader: AdLoader,
    activity: Activity,
    renderer: AdRenderer<RewardAd, RewardAdRenderCallback>,
    callback: RewardAdRenderCallback,
    onSkipped: () -> Unit,
    onError: (Int) -> Unit,
) {
    val state = loader.loadAd(activity)
    when (state) {
        is AdLoadState.Success -> {
            val ad = state.ad as RewardAd
            renderer.render(ad, callback)
        }

        is AdLoadState.Error -> {
            // Example: error code 200 calls onSkipped, and code 500 calls onError(500).
            if (state.code == 200) {
                onSkipped()
            } else {
                onError(state.code)
            }
        }
    }
}
