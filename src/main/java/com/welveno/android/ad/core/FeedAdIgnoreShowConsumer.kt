/*
 * A no-op render handler that ignores the ad and its reported view size.
 */
package com.welveno.android.ad.core

object FeedAdIgnoreShowConsumer : RenderMaterialFunc {

    override fun invoke(ad: Ad, viewWidthResult: Int, viewHeightResult: Int): Unit = Unit
}
