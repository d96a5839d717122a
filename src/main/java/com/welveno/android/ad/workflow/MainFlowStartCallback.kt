/*
 * A no-argument function object whose invoke throws NullPointerException.
 */
package com.welveno.android.ad.workflow

class MainFlowStartCallback : () -> Unit {
    override fun invoke() {
        throw NullPointerException()
    }
}
