package com.welveno.android.ad.utils

import android.app.Activity
import com.qmuiteam.qmui.util.QMUIStatusBarHelper

object StatusBarHelper {
    /**
     * A transparent status bar over the activity's content.
     */
    fun setTranslucent(activity: Activity) {
        // The content then draws under the status bar, so layouts must leave room at the top.
        QMUIStatusBarHelper.translucent(activity)
    }
}
