/*
 * A no-argument function object whose invoke does nothing.
 */
package com.welveno.android.ad.workflow

internal class SequenceWorkFlowEmptyAction : (()->Unit) {

    override fun invoke() {
    }
}
