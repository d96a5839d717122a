/*
 * Holds toast state for the whole process. It keeps the Application context that showToast
 * requires, the default ToastConfig copied on each call, and a weak reference to the last toast
 * shown.
 */
package com.welveno.voyeurshield.utils.toast

import android.annotation.SuppressLint
import android.app.Application
import android.view.Gravity
import android.widget.Toast
import com.tcyn.voyeurshield.R
import java.lang.ref.WeakReference

@SuppressLint("StaticFieldLeak")
object ToastStore {
    var appContext   : Application?                = null

    /**
     * By default the toast is bottom-centered, offset 200 px upward, short in duration, and has no
     * icon (-1).
     */
    val defaultConfig = ToastConfig(
        viewLayoutId = R.layout.layout_toast_view,
        textViewId = R.id.text_view,
        icon = -1,
        iconViewId = R.id.ivIcon,
        duration = Toast.LENGTH_SHORT,
        gravity = Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL,
        autoCancel = false,
        xOffset = 0,
        yOffset = 200,
        fullScreen = false,
        isShowIcon = false,
        fullScreenMargin = 42
    )

    // 对上一个吐司的弱引用
    var lastToast  : WeakReference<Toast>?         = null

}
