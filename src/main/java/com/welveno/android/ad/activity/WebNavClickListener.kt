/*
 * Handles a navigation button for AdWebViewActivity: action type 0 closes the activity, and any
 * other value steps back in the web history, closing only when no history remains.
 */
package com.welveno.android.ad.activity

import android.view.View

class WebNavClickListener(private val webActivity: AdWebViewActivity, private val actionType: Int) :
    View.OnClickListener {
    override fun onClick(v: View) {
        when (actionType) {
            0 -> webActivity.finish()
            else -> {
                if (webActivity.webView.canGoBack()) {
                    webActivity.webView.goBack()
                } else {
                    webActivity.finish()
                }
            }
        }
    }
}
