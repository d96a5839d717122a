/*
 * Private zero-argument function object whose invoke does nothing.
 */
package com.welveno.android.ad.core

private class FeedAdNoopDismiss : () -> Unit {
    override fun invoke() = Unit
}
