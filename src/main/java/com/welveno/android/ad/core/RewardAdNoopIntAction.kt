/*
 * Private function object that takes an Int code and ignores it.
 */
package com.welveno.android.ad.core

private class RewardAdNoopIntAction : (Int) -> Unit {
    override fun invoke(code: Int) = Unit
}
