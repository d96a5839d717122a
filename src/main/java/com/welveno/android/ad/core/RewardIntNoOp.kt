/*
 * Holds a singleton function that takes an Int and ignores it, file-private.
 */
package com.welveno.android.ad.core

private object RewardIntNoOp : (Int) -> Unit {
    override fun invoke(code: Int) {}
}
