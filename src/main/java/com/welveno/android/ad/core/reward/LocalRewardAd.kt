/*
 * Wraps a VideoBean as an Ad for the local reward flow. It has an empty id and no view, and
 * destroy has nothing to release.
 */
package com.welveno.android.ad.core.reward

import android.view.View
import androidx.annotation.RestrictTo
import androidx.annotation.RestrictTo.Scope.LIBRARY
import com.welveno.android.ad.core.Ad
import com.welveno.android.ad.repository.model.VideoBean

@RestrictTo(LIBRARY)
class LocalRewardAd(internal val adBean: VideoBean) : Ad {

    override val adId: String
        get() = ""

    override val adView: View?
        get() = null

    override fun destroy() {
    }
}
