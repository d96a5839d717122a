/*
 * Builds a fixed-text confirmation dialog 290dp wide: the left button only closes it, and the
 * right button closes it and then runs onSure. initViews dereferences binding with !!, so it
 * relies on createBinding having run first.
 */
package com.welveno.voyeurshield.dialog

import android.view.LayoutInflater

import com.welveno.voyeurshield.databinding.DialogDeleteBinding
import com.welveno.voyeurshield.ui.base.BaseDialogFragment
import com.qmuiteam.qmui.kotlin.dip
import com.qmuiteam.qmui.kotlin.onClick

class DeleteDialog() : BaseDialogFragment<DialogDeleteBinding>() {
    private val title: String = "是否清空所有作品"
    private val content: String = "清空后不可恢复"
    /**
     * Defaults to a no-op, so confirming before a caller assigns it just closes the dialog.
     */
    var onSure: () -> Unit = {}

    // 290dp converted to pixels
    override fun getDialogWidth() = dip(290)
    /**
     * Gravity, height and animation come from the base class defaults; only the width is custom.
     */
    override fun getGravity() = defaultGravity
    override fun getDialogHeight() = defaultHeight
    override fun getAnimationStyle() = defaultAnimationStyle

    override fun initViews() {
        binding!!.tvTitle.text = title
        binding!!.tvContent.text = content
        binding!!.btnLeft.text = "取消"
        binding!!.btnRight.text = "确认"

        binding!!.btnLeft.onClick {
            dismissAllowingStateLoss()
        }

        binding!!.btnRight.onClick {
            dismissAllowingStateLoss()
            onSure.invoke()
        }
    }

    override fun createBinding(inflater: LayoutInflater): DialogDeleteBinding {
        return DialogDeleteBinding.inflate(inflater)
    }
}
