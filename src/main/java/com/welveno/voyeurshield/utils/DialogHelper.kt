/*
 * Provides a suspending call that closes a dialog after a 1.5-second wait.
 */
package com.welveno.voyeurshield.utils

import android.app.Dialog
import kotlinx.coroutines.delay

class DialogHelper {

}

/**
 * 自动关闭对话框（提示类Toast样式）
 */
internal suspend fun dismissWarningToast(dialog: Dialog) {
    delay(1500)
    dialog.dismiss()

}
