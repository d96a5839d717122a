/*
 * A suspending ad load for an activity that reports its outcome as an AdLoadState.
 */
package com.welveno.android.ad.core

import android.app.Activity
import androidx.annotation.RestrictTo

@RestrictTo(RestrictTo.Scope.LIBRARY)
public interface AdLoader {
    public suspend fun loadAd(activity: Activity): AdLoadState
}
