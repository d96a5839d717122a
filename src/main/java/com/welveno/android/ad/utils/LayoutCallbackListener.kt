/*
 * A global-layout listener that runs its callback on every layout pass, whichever mode it holds.
 */
package com.welveno.android.ad.utils

import android.view.ViewTreeObserver

class LayoutCallbackListener(
    private val callback: () -> Unit,
    private val mode: Int
) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        when (mode) {
            0 -> callback()


            else -> {
                callback()
            }
        }

    }
}
