/*
 * A no-argument function object whose invoke throws NullPointerException.
 */
package com.welveno.android.ad.workflow

class DeniedWithAdCallback : () -> Unit {
    override fun invoke() {
        throw NullPointerException()
    }
}
