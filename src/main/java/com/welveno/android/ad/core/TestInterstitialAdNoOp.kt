/*
 * Defines a file-private function class that receives an Ad and ignores it.
 */
package com.welveno.android.ad.core

private class TestInterstitialAdNoOp : (Ad) -> Unit {
    override fun invoke(ad: Ad) {

    }
}
