/*
 * Result of an ad load: either the loaded ad, or an error code with an optional message.
 */
package com.welveno.android.ad.core

import androidx.annotation.RestrictTo

@RestrictTo(RestrictTo.Scope.LIBRARY)
public sealed interface AdLoadState {
    public data class Success(public val ad: Ad) : AdLoadState
    public data class Error(public val code: Int, public val message: String?) : AdLoadState
}
