/*
 * Holds a local insert ad bean as an Ad with an empty id, no view, and nothing to release on
 * destroy.
 */
package com.welveno.android.ad.core.interstitial

import android.view.View
import androidx.annotation.RestrictTo
import com.welveno.android.ad.core.Ad
import com.welveno.android.ad.repository.model.InsertBean

@RestrictTo(RestrictTo.Scope.LIBRARY)
class LocalInterstitialAd(
    val adBean: InsertBean,
) : Ad {


    override val adId: String
        get() = ""

    override val adView: View?
        get() = null

    override fun destroy() {
    }
}
