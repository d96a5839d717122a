/*
 * Defines the flow interface that nodes advance through, and the package's shared log tag.
 */
package com.welveno.android.ad.workflow

interface WorkFlow {
	fun next()
}

internal const val TAG = "CJAdSdk.WorkFlow"
