/*
 * Builds and starts the main flow: two interstitial nodes and, when privacy is not yet agreed, a
 * privacy dialog node followed by another interstitial. InterstitialNode always qualifies, so the
 * first interstitial becomes current and is entered at once.
 */
package com.welveno.android.ad.workflow

import android.app.Activity
import com.welveno.android.ad.core.PrivacyDialogBlockChain
import com.welveno.android.ad.repository.localcache.AdLocalCache

object WorkFlows {

	fun startSimpleMainFlow(activity: Activity, callback: MainFlowCallback) {
		val nodes: List<WorkFlowNode> = buildList {
			add(InterstitialNode(activity))
			add(InterstitialNode(activity))
			// 隐私协议 流程
			
			if (!AdLocalCache.isPrivacyAgree) {
				add(PrivacyDialogNode(activity, callback))
				// 再次请求广告
				add(InterstitialNode(activity))
			}
		}
		// onFlowComplete runs when next() finds no later node to enter.
		val workFlow = SequenceWorkFlow(nodes, callback::onFlowComplete)

		val firstEnterNode = nodes.firstOrNull { it.shouldEnter() }
		workFlow.current = firstEnterNode

		firstEnterNode?.enter(workFlow)
	}

	interface MainFlowCallback {
		fun showPrivacyDialog(callback: PrivacyDialogBlockChain, reshowned: Boolean)
		fun onFlowComplete()
	}
}
