/*
 * Defines a file-private no-argument function class whose invoke does nothing.
 */
package com.welveno.android.ad.core

private class TestFeedNoOpAction : () -> Unit {
    override fun invoke() {
    }
}
