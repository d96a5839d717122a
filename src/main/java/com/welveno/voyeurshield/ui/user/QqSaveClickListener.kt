package com.welveno.voyeurshield.ui.user

import android.app.Dialog
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.welveno.voyeurshield.utils.DrawableImageSaver

/**
 * The contact dialog's save button: closes the dialog and saves the QR code to the gallery.
 */
class QqSaveClickListener(private val activity: FragmentActivity, private val dialog: Dialog) : View.OnClickListener {
    override fun onClick(v: View) {
        // Dismissed before saving starts, so the dialog is gone even if saving fails.
        dialog.dismiss()
        DrawableImageSaver(activity).saveImage()
    }
}
