package com.welveno.android.ad.activity

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import com.welveno.android.ad.utils.AdLog

object AppUtils {
    /**
     * Opens the url in another app, such as the browser; nothing happens when none can.
     */
    fun openOther(context: Context, url: String) {
        try {
            // FLAG_ACTIVITY_NEW_TASK lets this run from any Context, not only from an Activity.
            context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        } catch (e: ActivityNotFoundException) {
            AdLog.logWarn("CJAdSdk.Jump", "no app opens $url")
        }
    }
}
