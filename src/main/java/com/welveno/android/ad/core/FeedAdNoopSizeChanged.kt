/*
 * Private function object that accepts an Ad, width and height, ignoring all three.
 */
package com.welveno.android.ad.core

private class FeedAdNoopSizeChanged : (Ad, Int, Int) -> Unit {
    override fun invoke(ad: Ad, width: Int, height: Int) = Unit
}
