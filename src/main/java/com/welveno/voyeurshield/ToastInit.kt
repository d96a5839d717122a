/*
 * Toast style set on a ToastConfig: a custom layout, centered, not full-screen, with no vertical
 * offset.
 */
package com.welveno.voyeurshield

import android.view.Gravity
import com.welveno.voyeurshield.utils.toast.ToastConfig
import com.tcyn.voyeurshield.R

object ToastInit : (ToastConfig) -> Unit {
    override fun invoke(config: ToastConfig) {
        config.viewLayoutId = R.layout.layout_toast_view
        config.fullScreen = false
        config.gravity = Gravity.CENTER
        config.yOffset = 0
    }
}
