/*
 * Runnable that runs the agree callback first, then dismisses PrivacyDialog's dialog.
 */
package com.welveno.voyeurshield.dialog

/**
 * 隐私协议同意流程
 */
class PrivacyAgreeAction(
    val dialog: PrivacyDialog,
    val onAgree: () -> Unit
) : Runnable {
    override fun run() {
        onAgree()
        dialog.dialog.dismiss()
    }
}
