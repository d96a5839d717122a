/*
 * A no-op ad consumer that takes an ad and discards it.
 */
package com.welveno.android.ad.core

object FeedAdIgnoreConsumer : AdConsumer {

    override fun invoke(ad: Ad): Unit = Unit
}
