/*
 * Private function object that accepts an Ad and ignores it.
 */
package com.welveno.android.ad.core

private class FeedAdNoopLoaded : (Ad) -> Unit {
    override fun invoke(ad: Ad) = Unit
}
