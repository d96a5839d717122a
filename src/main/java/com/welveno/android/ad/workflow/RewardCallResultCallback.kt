package com.welveno.android.ad.workflow

/**
 * Ignores its Int argument; every invocation takes the same path.
 */
class RewardCallResultCallback : (kotlin.Int) -> Unit {
    override fun invoke(p1: kotlin.Int) {
        throw NullPointerException()
    }
}
