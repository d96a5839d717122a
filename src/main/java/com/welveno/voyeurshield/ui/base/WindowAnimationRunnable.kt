/*
 * Runnable that switches a dialog fragment's window to its exit animation when run.
 */
package com.welveno.voyeurshield.ui.base

class WindowAnimationRunnable(private val dialog: BaseDialogFragment<*>) : Runnable {
    override fun run() {
        dialog.dialog?.window?.setWindowAnimations(dialog.getExitAnimation())
    }
}
