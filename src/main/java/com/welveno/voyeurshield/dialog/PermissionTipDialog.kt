/*
 * Builds an unshown QMUI dialog that displays a title and content pinned to the top of the screen
 * at full display width, with a transparent background and no dimming behind it. The caller must
 * show it; tapping outside cancels it.
 */
package com.welveno.voyeurshield.dialog

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater

import com.welveno.voyeurshield.databinding.DialogPermissionTipBinding
import com.qmuiteam.qmui.skin.QMUISkinManager
import com.qmuiteam.qmui.widget.dialog.QMUIBaseDialog
import com.tcyn.voyeurshield.R

object PermissionTipDialog {
fun createPermissionDialog(context: Context, title: String?, content: String?): QMUIBaseDialog {
    val dialog = QMUIBaseDialog(context, R.style.QMUI_Dialog)
    val binding = DialogPermissionTipBinding.inflate(LayoutInflater.from(context))
    binding.tvTitle.text = title
    binding.tvContent.text = content
    dialog.window?.setBackgroundDrawable(ColorDrawable(context.getColor(android.R.color.transparent)))
    dialog.window?.setDimAmount(0f)
    dialog.setSkinManager(QMUISkinManager.defaultInstance(context))
    dialog.setContentView(binding.root)
    dialog.setCanceledOnTouchOutside(true)
    // Assigning the edited params back to the window is what applies them. The width is the
    // display's pixel width, read once when the dialog is built.
    dialog.window?.let {
        it.attributes?.let { lp ->
            lp.gravity = Gravity.TOP
            lp.width = context.resources.displayMetrics.widthPixels
            lp.windowAnimations = R.style.PermissionExplainDialog
            it.attributes = lp
        }
    }
    return dialog
}
}
