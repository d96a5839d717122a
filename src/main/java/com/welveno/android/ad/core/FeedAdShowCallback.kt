/*
 * Passes render events on to the caller's handlers and keeps the activity's auto-release set in
 * step. A shown ad goes to onShown and is then registered with release. A closed ad calls onClosed
 * and is then unregistered.
 */
package com.welveno.android.ad.core

class FeedAdShowCallback(private val onShown: RenderMaterialFunc,
                      private val release: AdAutoRelease, private val onClosed: RenderEmptyFunc
) : AdRenderCallback {

    override fun onAdClicked(ad: Ad) {
        super.onAdClicked(ad)
    }

    override fun onAdClosed(ad: Ad) {
        onClosed()
        release.removeAd(ad)
    }

    override fun onAdShown(ad: Ad, viewWidthResult: Int, viewHeightResult: Int) {
        onShown(ad, viewWidthResult, viewHeightResult)
        release.addAd(ad)
    }

    override fun onAdShowFailed(code: Int, message: String?) {
        super.onAdShowFailed(code, message)
    }
}
