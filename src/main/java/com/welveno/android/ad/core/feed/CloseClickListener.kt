/*
 * Handles taps on a local feed ad's close button: it shows the feedback dialog and, from the
 * dialog's callback, clears the ad and reports it closed.
 */
package com.welveno.android.ad.core.feed

import android.app.Activity
import android.view.View
import com.welveno.android.ad.core.AdRenderCallback
import com.welveno.android.ad.utils.DialogHelper

class CloseClickListener(
    private val renderCallback: AdRenderCallback,
    private val ad: LocalFeedAd,
    private val renderer: LocalFeedAdRenderer
) : View.OnClickListener {
    override fun onClick(view: View) {
        DialogHelper.showAdFeedbackDialog(renderer.activity) {
            // Skips clearing and the close report when the container's context is an Activity and
            // the renderer's activity is finishing.
            if (!(renderer.container.context is Activity && renderer.activity.isFinishing)) {
                renderer.container.removeAllViews()
                renderCallback.onAdClosed(ad)
            }
        }
    }
}
