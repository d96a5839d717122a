/*
 * Singleton RewardAdRenderCallback that forwards each event to the callback most recently stored
 * in callback. Events are dropped when no callback is set.
 */
package com.welveno.android.ad.core.reward

import androidx.annotation.RestrictTo
import androidx.annotation.RestrictTo.Scope.LIBRARY
import com.welveno.android.ad.core.Ad
import com.welveno.android.ad.core.RewardAdRenderCallback

@RestrictTo(LIBRARY)
internal object LocalRewardRenderCallbackDelegate : RewardAdRenderCallback {

    /**
     * Set by LocalRewardAdRenderer before each render. Nothing in this object clears it, so it
     * keeps the last caller's callback.
     */
    internal var callback: RewardAdRenderCallback? = null

    override fun onAdShowFailed(code: Int, msg: String?) {
        callback?.onAdShowFailed(code, msg)
    }

    override fun onError(code: Int) {
        callback?.onError(code)
    }

    override fun onAdClicked(ad: Ad) {
        callback?.onAdClicked(ad)
    }

    override fun onClosed() {
        callback?.onClosed()
    }

    override fun onAdClosed(ad: Ad) {
        callback?.onAdClosed(ad)
    }

    override fun onAdShown(ad: Ad, width: Int, height: Int) {
        callback?.onAdShown(ad, 0, 0)
    }
}
