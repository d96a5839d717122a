/*
 * Asks the user to confirm with a fixed title and message. The left button only dismisses the
 * dialog. The right button dismisses it and then calls onSure.
 */
package com.welveno.voyeurshield.dialog

import android.view.LayoutInflater
import com.welveno.voyeurshield.databinding.DialogCloseNotificationBinding
import com.welveno.voyeurshield.ui.base.BaseDialogFragment
import com.qmuiteam.qmui.kotlin.dip
import com.qmuiteam.qmui.kotlin.onClick

/**
 * onSure defaults to a no-op, so a dialog built without it just closes on either button.
 */
class CloseNotificationDialog(private val onSure: () -> Unit = {}) :
    BaseDialogFragment<DialogCloseNotificationBinding>() {
    private val title = "温馨提示"
    private val message = "结束屏蔽之后，将不能保护您的隐私安全，确定要结束吗？"

    override fun createBinding(inflater: LayoutInflater): DialogCloseNotificationBinding =
        DialogCloseNotificationBinding.inflate(inflater)

    override fun getGravity(): Int = defaultGravity

    override fun getDialogWidth(): Int = dip(290)

    override fun getDialogHeight(): Int = defaultHeight

    override fun getAnimationStyle(): Int = defaultAnimationStyle

    override fun initViews() {
        binding!!.tvTitle.text = title
        binding!!.tvContent.text = message
        binding!!.btnLeft.onClick {
            dismissAllowingStateLoss()
        }
        binding!!.btnRight.onClick {
            // Dismissal is requested before onSure runs. The allowing-state-loss variant does not
            // throw if the host state is already saved.
            dismissAllowingStateLoss()
            onSure()
        }
    }

}
