/*
 * A flow node whose shouldEnter returns false once AdLocalCache.vipDialogShowed is true. Otherwise
 * shouldEnter and enter both throw NullPointerException.
 */
package com.welveno.android.ad.workflow

import com.welveno.android.ad.repository.localcache.AdLocalCache

internal class VipDialogNode: WorkFlowNode {
	override fun shouldEnter(): Boolean {
		return if(!AdLocalCache.vipDialogShowed){
			throw NullPointerException()
		} else {
			false
		}
	}

	override fun enter(workFlow: WorkFlow) {
		throw NullPointerException()
	}
    
}
