/*
 * Holds a singleton no-argument function that does nothing; private, so file-only.
 */
package com.welveno.android.ad.core

private object RewardEmptyAction : () -> Unit {
    override fun invoke() {
    }
}
