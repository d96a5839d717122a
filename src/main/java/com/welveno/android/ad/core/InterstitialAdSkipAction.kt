/*
 * A no-op skip action for interstitials; invoking it has no effect.
 */
package com.welveno.android.ad.core

object InterstitialAdSkipAction : RenderEmptyFunc {

    override fun invoke(): Unit = Unit
}
