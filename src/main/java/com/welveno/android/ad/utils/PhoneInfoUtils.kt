/*
 * Builds a one-line device description: Build fields plus the screen's pixel size, serialized by
 * Gson into a flat JSON object of strings.
 */
package com.welveno.android.ad.utils

import android.content.Context
import android.os.Build
import com.google.gson.Gson

object PhoneInfoUtils {
    /**
     * The device's brand, model, system and screen, as one JSON object.
     */
    fun getInfoMap(context: Context): String {
        // The screen is written as width x height in pixels for the current orientation, for
        // example 1080x2400.
        val metrics = context.resources.displayMetrics
        return Gson().toJson(
            mapOf(
                "brand" to Build.BRAND,
                "manufacturer" to Build.MANUFACTURER,
                "model" to Build.MODEL,
                "osVersion" to Build.VERSION.RELEASE,
                "sdkInt" to Build.VERSION.SDK_INT.toString(),
                "screen" to "${metrics.widthPixels}x${metrics.heightPixels}"
            )
        )
    }
}
