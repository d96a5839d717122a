/*
 * A flow node that asks MainFlowCallback to show the privacy dialog while
 * AdLocalCache.isPrivacyAgree is false and the activity is alive. On accept, it saves the
 * agreement, runs the caller's onAccept and advances the flow. On denial, it kills the process.
 */
package com.welveno.android.ad.workflow

import android.app.Activity
import com.welveno.android.ad.core.PrivacyDialogBlockChain
import com.welveno.android.ad.repository.localcache.AdLocalCache
import com.welveno.android.ad.utils.AdLog
import kotlin.system.exitProcess

internal class PrivacyDialogNode(
	private val activity: Activity,
	private val callback: WorkFlows.MainFlowCallback
) : WorkFlowNode {

	override fun shouldEnter(): Boolean {
		return with(AdLocalCache.isPrivacyAgree) {
			if (this) return@with false
			if (activity.isFinishing || activity.isDestroyed) return@with false

			return@with true
		}
	}

	override fun enter(workFlow: WorkFlow) {
		// Checked again because the activity can finish between shouldEnter and enter. In that
		// case the flow advances without showing a dialog.
		if (activity.isFinishing || activity.isDestroyed) {
			AdLog.logDebug(TAG, "PrivacyDialogNode enter, but activity is destroyed, skip.")
			moveToNext(workFlow)
		} else {
			callback.showPrivacyDialog(object : PrivacyDialogBlockChain {
				override fun runIfAccepted(onAccept: () -> Unit) {
					AdLocalCache.isPrivacyAgree = true
					AdLog.logDebug(TAG, "PrivacyDialog onAccept.")
					onAccept()
					moveToNext(workFlow)
				}

				override fun onDenied() {
					android.os.Process.killProcess(android.os.Process.myPid())
					exitProcess(0)
				}
			}, false)
			AdLog.logDebug(TAG, "PrivacyDialogNode enter, show privacy dialog.")
		}
	}
}
