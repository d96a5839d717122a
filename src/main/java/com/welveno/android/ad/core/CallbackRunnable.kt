package com.welveno.android.ad.core

/**
 * Adapts call to Runnable so it can be passed wherever a Runnable is expected.
 */
internal class CallbackRunnable(private val call: () -> Unit, private val kind: Int) : Runnable {
    // Every kind runs the callback the same way.
    override fun run() {
        call.invoke()
    }
}
