/*
 * Click handler for a local splash ad that reports the click to the callback, then closes the ad
 * smoothly.
 */
package com.welveno.android.ad.core.splash

import android.view.View
import com.welveno.android.ad.core.AdRenderCallback

internal class SplashClickListener(
    private val renderCallback: AdRenderCallback,
    private val ad : LocalSplashAd,
    private val close : (smooth: Boolean) -> Unit
) : View.OnClickListener {

    override fun onClick(view: View) {
        renderCallback.onAdClicked(ad)
        close(true)
    }

}
