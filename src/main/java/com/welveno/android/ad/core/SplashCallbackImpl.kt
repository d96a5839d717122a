/*
 * Bridges splash ad events to onShown and onDismissed, posted to the activity's UI thread; both a
 * close and a show failure dismiss, so the caller moves on either way.
 */
package com.welveno.android.ad.core

import android.app.Activity

internal class SplashCallbackImpl(
    private val activity: Activity,
    private val onShown: () -> Unit,
    private val onDismissed: () -> Unit,
) : AdRenderCallback {

    override fun onAdShown(ad: Ad, width: Int, height: Int) {
        super.onAdShown(ad, width, height)
        activity.runOnUiThread {
            onShown()
        }
    }

    override fun onAdClicked(ad: Ad) {
        super.onAdClicked(ad)
    }

    override fun onAdClosed(ad: Ad) {
        activity.runOnUiThread {
            onDismissed()
        }
    }

    /**
     * A failure logs through the default first, then dismisses exactly like a close.
     */
    override fun onAdShowFailed(code: Int, message: String?) {
        super.onAdShowFailed(code, message)
        activity.runOnUiThread {
            onDismissed()
        }
    }
}
