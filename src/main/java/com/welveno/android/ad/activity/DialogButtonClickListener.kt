/*
 * Handles a dialog button click by dismissing the dialog and then running a callback; the dialog,
 * callback and action code are fixed at construction.
 */
package com.welveno.android.ad.activity

import android.app.Dialog
import android.view.View

/**
 * 类说明: 对话框按钮点击事件处理
 */
class DialogButtonClickListener : View.OnClickListener {
    private val dialog: Dialog
    private val callback: () -> Unit
    private val action: Int

    constructor(dialog: Dialog, callback: () -> Unit, action: Int) {
        this.dialog = dialog
        this.callback = callback
        this.action = action
    }

    override fun onClick(v: View) {
        // Every branch, including any action other than ACTION_CANCEL (0) or ACTION_CONFIRM (1),
        // dismisses first, so the callback always runs after the dialog is closed.
        when (action) {
            ACTION_CANCEL -> {
                // 中断领取奖励
                dialog.dismiss()
                callback.invoke()
            }
            ACTION_CONFIRM -> {
                // 继续领取奖励
                dialog.dismiss()
                callback.invoke()
            }
            else -> {
                dialog.dismiss()
                callback.invoke()
            }
        }
    }

    companion object {
        const val ACTION_CANCEL = 0
        const val ACTION_CONFIRM = 1
    }

}
