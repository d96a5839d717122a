/*
 * Shows a 290dp-wide prompt with fixed title and content text. The left button only dismisses it,
 * while the right button dismisses it and then runs the onSure given to the constructor. Button
 * labels are not set here, so they come from the inflated layout.
 */
package com.welveno.voyeurshield.dialog

import android.view.LayoutInflater

import com.welveno.voyeurshield.databinding.DialogOpenNotificationBinding
import com.welveno.voyeurshield.ui.base.BaseDialogFragment
import com.qmuiteam.qmui.kotlin.dip
import com.qmuiteam.qmui.kotlin.onClick

/**
 * The default no-op makes the confirm button only close the dialog.
 */
class OpenNotificationDialog(private val onSure: () -> Unit = {}) :
    BaseDialogFragment<DialogOpenNotificationBinding>() {
    private val title: String = "温馨提示"
    private val content: String = "需要开启通知栏权限，是否去开启？"

    // 290dp converted to pixels
    override fun getDialogWidth() = dip(290)
    override fun getGravity() = defaultGravity
    override fun getDialogHeight() = defaultHeight
    override fun getAnimationStyle() = defaultAnimationStyle

    override fun initViews() {
        binding!!.tvTitle.text = title
        binding!!.tvContent.text = content

        binding!!.btnLeft.onClick {
            dismissAllowingStateLoss()
        }

        binding!!.btnRight.onClick {
            dismissAllowingStateLoss()
            onSure.invoke()
        }
    }

    override fun createBinding(inflater: LayoutInflater): DialogOpenNotificationBinding {
        return DialogOpenNotificationBinding.inflate(inflater)
    }
}
