package com.welveno.android.ad.core

/**
 * Takes no arguments and does nothing when invoked.
 */
private class InterstitialAdNoopActionOne : () -> Unit {
    override fun invoke() = Unit
}
