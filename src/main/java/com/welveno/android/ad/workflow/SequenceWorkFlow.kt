/*
 * Walks the nodes in list order: next() enters the first node after the current one whose
 * shouldEnter() is true, or calls onExit when none is left.
 */
package com.welveno.android.ad.workflow

import com.welveno.android.ad.utils.AdLog

class SequenceWorkFlow(
	private val nodes: List<WorkFlowNode>,
	private val onExit: () -> Unit,
) : WorkFlow {

	/**
	 * Must be set before the first next(). It becomes null after the flow exits.
	 */
	internal var current: WorkFlowNode? = null

	override fun next() {
		if (current == null) {
			AdLog.logWarn(TAG, "current node is null, forget to call start() ? ")
			return
		}
		val indexCurrent = nodes.indexOf(current!!)
		if (indexCurrent == -1) return
		val nextNode = nodes.withIndex().firstOrNull { it.index > indexCurrent && it.value.shouldEnter() }
		current = nextNode?.value
		if (current == null) {
			AdLog.logDebug(TAG, "nextNode not found, work flow exit.")
			onExit()
		} else {
			AdLog.logDebug(TAG, "nextNode found, ready to enter.")
			nextNode!!.value.enter(this)
		}
	}
}
