/*
 * Provides a QMUIWebView whose extra top inset is the QMUI top bar height divided by the page
 * scale, truncated. For example, a height of 57 at scale 2.0 gives 28.
 */
package com.welveno.voyeurshield.views

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import com.qmuiteam.qmui.util.QMUIResHelper
import com.qmuiteam.qmui.widget.webview.QMUIWebView
import com.tcyn.voyeurshield.R

@SuppressLint("SetJavaScriptEnabled")
class SimpleWebView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = android.R.attr.webViewStyle
) : QMUIWebView(context, attrs, defStyleAttr) {
    override fun getExtraInsetTop(scale: Float): Int {
        return (QMUIResHelper.getAttrDimen(context, R.attr.qmui_topbar_height) / scale).toInt()
    }
}
