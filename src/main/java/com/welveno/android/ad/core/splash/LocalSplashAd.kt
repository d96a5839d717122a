/*
 * Wraps a locally stored SplashBean as an Ad with an empty id, no view, and a destroy that does
 * nothing.
 */
package com.welveno.android.ad.core.splash

import android.view.View
import androidx.annotation.RestrictTo
import com.welveno.android.ad.core.Ad
import com.welveno.android.ad.repository.model.SplashBean

@RestrictTo(RestrictTo.Scope.LIBRARY)
class LocalSplashAd internal
constructor(
        val adBean: SplashBean
) : Ad {
    override val adId: String get() = ""

    override val adView: View? get() = null

    override fun destroy()  = Unit
}
