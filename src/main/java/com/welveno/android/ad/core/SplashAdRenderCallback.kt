/*
 * Routes splash ad events to the activity's UI thread. A shown ad triggers onShown, while a show
 * failure or a close both end in onFinish. Clicks use the interface default.
 */
package com.welveno.android.ad.core

import android.app.Activity

public class SplashAdRenderCallback(
    private val activity: Activity,
    private val onShown: () -> Unit,
    private val onFinish: () -> Unit,
) : AdRenderCallback {
    override fun onAdShown(ad: Ad, width: Int, height: Int) {
        // The default handler gets a 0x0 size; onShown then runs on the UI thread.
        super.onAdShown(ad, 0, 0)
        activity.runOnUiThread(onShown)
    }

    override fun onAdShowFailed(
        code: Int,
        message: String?,
    ) {
        // The default failure handler runs first on the calling thread, and only then is onFinish
        // passed to runOnUiThread.
        super.onAdShowFailed(code, message)
        activity.runOnUiThread(onFinish)
    }

    override fun onAdClicked(ad: Ad) {
        super.onAdClicked(ad)
    }

    override fun onAdClosed(ad: Ad) {
        // Closing skips the default handler and goes straight to onFinish on the UI thread.
        activity.runOnUiThread(onFinish)
    }
}
