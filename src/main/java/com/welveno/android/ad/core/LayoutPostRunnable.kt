package com.welveno.android.ad.core

import android.app.Activity
import android.view.ViewGroup

/**
 * Runs one of several deferred calls; [kind] selects which one and how the arguments are used.
 */
internal class LayoutPostRunnable(
    private val kind: Int,
    private val receiver: Any,
    private val firstArg: Any,
    private val secondArg: Any
) : Runnable {
    override fun run() {
        // Every cast depends on kind. A mismatched receiver or argument throws ClassCastException
        // only when run() executes, not at construction.
        when (kind) {
            // Kind 0 calls receiver as a lambda with an Activity and a ViewGroup.
            0 -> (receiver as (Activity, ViewGroup) -> Unit)(firstArg as Activity, secondArg as ViewGroup)
        }
    }
}
