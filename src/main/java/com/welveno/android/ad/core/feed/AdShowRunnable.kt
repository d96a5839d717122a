/*
 * Reports an ad as shown, with the width and height that its renderer's container has when the
 * runnable actually runs rather than when it was posted.
 */
package com.welveno.android.ad.core.feed

import com.welveno.android.ad.core.Ad
import com.welveno.android.ad.core.AdRenderCallback
import com.welveno.android.ad.core.AdRenderer

class AdShowRunnable(
    private val renderCallback: AdRenderCallback,
    private val ad: Ad,
    private val renderer: AdRenderer<*, *>,
    private val type: Int
) : Runnable {
    override fun run() {
        // The type picks the cast pair: 0 means LocalFeedAd with LocalFeedAdRenderer, and any
        // other value means FeedAd with FeedAdRenderer; a mismatched pair throws
        // ClassCastException.
        when (type) {
            0 -> {
                val adInner = ad as LocalFeedAd
                val rendererInner = renderer as LocalFeedAdRenderer
                renderCallback.onAdShown(adInner, rendererInner.container.width, rendererInner.container.height)
            }
            else -> {
                val adInner = ad as FeedAd
                val rendererInner = renderer as FeedAdRenderer
                renderCallback.onAdShown(adInner, rendererInner.container.width, rendererInner.container.height)
            }
        }
    }
}
