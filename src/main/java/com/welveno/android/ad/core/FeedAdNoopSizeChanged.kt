package com.welveno.android.ad.core

/**
 * Accepts an ad and its size and ignores all three.
 */
private class FeedAdNoopSizeChanged : (Ad, Int, Int) -> Unit {
    override fun invoke(p1: Ad, p2: Int, p3: Int) = Unit
}
