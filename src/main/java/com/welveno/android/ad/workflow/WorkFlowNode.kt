/*
 * A flow step: shouldEnter checks it, enter runs it, and calling moveToNext finishes it.
 */
package com.welveno.android.ad.workflow

interface WorkFlowNode {
	fun shouldEnter(): Boolean
	fun enter(workFlow: WorkFlow)

	fun moveToNext(workFlow: WorkFlow) {
		workFlow.next()
	}
}
