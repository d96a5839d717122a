/*
 * When the dialog appears, runs the fragment's show action. It then posts a
 * WindowAnimationRunnable to the view, which runs after the work already queued.
 */
package com.welveno.voyeurshield.ui.base

import android.content.DialogInterface
import android.view.View

class DialogShowListener(private val fragment: BaseDialogFragment<*>, private val view: View) : DialogInterface.OnShowListener {

    override fun onShow(dialog: DialogInterface) {
        fragment.getOnShowAction().invoke()
        view.post(WindowAnimationRunnable(fragment))
    }

}
