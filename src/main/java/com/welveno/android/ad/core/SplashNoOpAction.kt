/*
 * Defines a file-private no-argument function class whose invoke does nothing.
 */
package com.welveno.android.ad.core

private class SplashNoOpAction : () -> Unit {
    override fun invoke() {
    }
}
