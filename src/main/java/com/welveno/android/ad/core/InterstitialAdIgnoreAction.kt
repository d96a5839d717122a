/*
 * A no-op empty action for interstitial flows; invoking it does nothing.
 */
package com.welveno.android.ad.core

object InterstitialAdIgnoreAction : RenderEmptyFunc {

    override fun invoke(): Unit = Unit

}
