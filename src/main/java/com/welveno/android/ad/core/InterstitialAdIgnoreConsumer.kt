/*
 * A no-op interstitial ad consumer that takes an ad and ignores it.
 */
package com.welveno.android.ad.core

object InterstitialAdIgnoreConsumer : AdConsumer {

    override fun invoke(ad: Ad): Unit = Unit
}
