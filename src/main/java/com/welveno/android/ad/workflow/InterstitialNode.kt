/*
 * A flow node that is always entered and starts an interstitial ad through AdLoaders. It advances
 * the flow from the lambda passed to the loader.
 */
package com.welveno.android.ad.workflow

import android.app.Activity
import com.welveno.android.ad.core.AdLoaders
import com.welveno.android.ad.utils.AdLog

class InterstitialNode(
	private val activity: Activity,
) : WorkFlowNode {

	override fun shouldEnter(): Boolean {
		return true
	}

	override fun enter(workFlow: WorkFlow) {
		AdLog.logDebug(TAG, "InterstitialNode enter.")
		AdLoaders.startInterstitialAd(
			activity
		) {
			moveToNext(workFlow)
		}
	}
}
