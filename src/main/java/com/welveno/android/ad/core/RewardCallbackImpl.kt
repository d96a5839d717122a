/*
 * Turns reward ad render events into the caller's lambdas, each run on the activity's UI thread:
 * shown calls onShown, closed calls onDismissed, and an error calls onDismissed then onFailed with
 * the code.
 */
package com.welveno.android.ad.core

import androidx.fragment.app.FragmentActivity

internal class RewardCallbackImpl(
    private val activity: FragmentActivity,
    private val onShown: () -> Unit,
    private val onDismissed: () -> Unit,
    private val onFailed: (Int) -> Unit,
) : RewardAdRenderCallback {

    override fun onAdShown(ad: Ad, width: Int, height: Int) {
        activity.runOnUiThread {
            onShown()
        }
    }

    override fun onAdShowFailed(code: Int, message: String?) {
        super.onAdShowFailed(code, message)
    }

    override fun onError(code: Int) {
        activity.runOnUiThread {
            onDismissed()
            onFailed(code)
        }
    }

    override fun onClosed() {
        activity.runOnUiThread {
            onDismissed()
        }
    }

    override fun onAdClicked(ad: Ad) {
        super.onAdClicked(ad)
    }

    /**
     * Ignored here; dismissal is signalled through onClosed instead.
     */
    override fun onAdClosed(ad: Ad) {
        // no op
    }

}
