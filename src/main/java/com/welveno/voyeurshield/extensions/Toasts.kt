/*
 * Shows a non-cancelable QMUI tip dialog that a coroutine in the activity's lifecycleScope
 * dismisses after duration milliseconds, then runs the optional onDismiss.
 */
package com.welveno.voyeurshield.extensions

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope

import com.qmuiteam.qmui.widget.dialog.QMUITipDialog

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

fun FragmentActivity.showTipDialog(
    message: String,
    @QMUITipDialog.Builder.IconType iconType: Int,
    duration: Long,
    onDismiss: (() -> Unit)?
) {
    val dialog = QMUITipDialog.Builder(this)
        .setIconType(iconType)
        .setTipWord(message)
        .create()
    dialog.setCancelable(false)
    dialog.show()
    dialog.setOnDismissListener { onDismiss?.invoke() }
    // 显示指定时长后自动关闭
    this.lifecycleScope.launch {
        // If the activity is destroyed first, lifecycleScope cancels this coroutine and dismiss is
        // skipped.
        delay(duration)
        dialog.dismiss()
    }
}
