/*
 * Shows a local insert ad by handing the ad and its callback to LocalInsertAdActivity through that
 * activity's static fields, then starting it with the ad bean as an extra.
 */
package com.welveno.android.ad.core.interstitial

import android.app.Activity
import android.content.Intent
import androidx.annotation.RestrictTo
import com.welveno.android.ad.activity.LocalInsertAdActivity
import com.welveno.android.ad.core.Ad
import com.welveno.android.ad.core.AdRenderCallback
import com.welveno.android.ad.core.AdRenderer

@RestrictTo(RestrictTo.Scope.LIBRARY)
class LocalInterstitialAdRenderer(private val activity: Activity) :
    AdRenderer<LocalInterstitialAd, AdRenderCallback> {

    override fun render(ad: LocalInterstitialAd, renderCallback: AdRenderCallback) {
        val localInterstitialAd = ad
        // These statics are assigned before the launch, and any later render overwrites them.
        LocalInsertAdActivity.currentAd = localInterstitialAd
        LocalInsertAdActivity.renderCallback = renderCallback
        activity.startActivity(Intent(activity, LocalInsertAdActivity::class.java).apply {
            putExtra("insertBean", localInterstitialAd.adBean)
        })
        // Shown is reported as soon as startActivity returns, not when the activity actually
        // appears.
        renderCallback.onAdShown(localInterstitialAd, 0, 0)
    }
}
