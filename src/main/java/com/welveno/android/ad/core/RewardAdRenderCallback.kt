/*
 * Extends AdRenderCallback with a close hook and an integer-coded error hook, and restricts its
 * use to the same library.
 */
package com.welveno.android.ad.core

import androidx.annotation.RestrictTo

@RestrictTo(RestrictTo.Scope.LIBRARY)
interface RewardAdRenderCallback : AdRenderCallback {
    fun onClosed()

    fun onError(code: Int)
}
