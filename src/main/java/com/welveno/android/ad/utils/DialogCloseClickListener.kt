/*
 * Dismisses a dialog on click and passes a new LayoutCallbackListener wrapping onClose to the
 * view's removeOnGlobalLayoutListener. The constructor used sets mode. The (dialog, view, onClose)
 * order gives mode 0, which never calls onClose. The (dialog, onClose, view) order gives mode 1,
 * which calls onClose right after the dismissal.
 */
package com.welveno.android.ad.utils

import android.app.Dialog
import android.view.View

class DialogCloseClickListener : View.OnClickListener {
    private val dialog: Dialog
    private val view: View
    private val onClose: () -> Unit
    private val mode: Int

    constructor(dialog: Dialog, view: View, onClose: () -> Unit) {
        mode = 0
        this.dialog = dialog
        this.view = view
        this.onClose = onClose
    }

    constructor(dialog: Dialog, onClose: () -> Unit, view: View) {
        mode = 1
        this.dialog = dialog
        this.onClose = onClose
        this.view = view
    }

    override fun onClick(v: View) {
        when (mode) {
            0 -> {
                this.dialog.dismiss()
                view.viewTreeObserver.removeOnGlobalLayoutListener(LayoutCallbackListener(onClose, 1))
            }

            else -> {
                this.dialog.dismiss()
                onClose()
                view.viewTreeObserver.removeOnGlobalLayoutListener(LayoutCallbackListener(onClose, 0))
            }
        }
    }
}
