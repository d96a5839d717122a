/*
 * A function object taking an Int whose invoke throws NullPointerException.
 */
package com.welveno.android.ad.workflow

class DeniedWithAdResultCallback : (Int) -> Unit {
    override fun invoke(p1: Int) {
        throw NullPointerException()
    }
}
