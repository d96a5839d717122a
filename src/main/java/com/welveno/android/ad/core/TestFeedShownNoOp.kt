/*
 * Defines a file-private function class taking an Ad, width and height, ignoring all.
 */
package com.welveno.android.ad.core

private class TestFeedShownNoOp : (Ad, Int, Int) -> Unit {
    override fun invoke(ad: Ad, width: Int, height: Int) {
    }
}
