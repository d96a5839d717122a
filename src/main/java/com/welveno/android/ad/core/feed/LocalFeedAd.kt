/*
 * Holds a FeedBean from the local repository as an Ad with an empty id, no view and nothing to
 * destroy.
 */
package com.welveno.android.ad.core.feed

import android.view.View
import androidx.annotation.RestrictTo
import com.welveno.android.ad.core.Ad
import com.welveno.android.ad.repository.model.FeedBean

/**
 * 信息流广告实例
 */
@RestrictTo(RestrictTo.Scope.LIBRARY)
class LocalFeedAd(val feedBean: FeedBean) : Ad {
    override val adId: String
        get() = ""

    override fun destroy() {
    }

    override val adView: View?
        get() = null
}
