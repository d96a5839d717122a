/*
 * Helpers shared by the ad templates: tolerant color parsing and a setter that keeps a view's
 * existing text when given none.
 */
package com.welveno.android.ad.core.template

import android.graphics.Color
import android.widget.TextView

/**
 * Returns null for null, empty or unparseable input, printing the exception instead of throwing.
 */
fun parseColor(str: String?): Int? {
    if (!str.isNullOrEmpty()) {
        // Adds a missing hash, so "ff0000" and "#ff0000" both give opaque red.
        val colorStr = if (!str.startsWith("#")) "#" + str else str
        try {
            return Color.parseColor(colorStr)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    return null
}

fun TextView.setTextIfNotEmpty(text: String?) {
    if (!text.isNullOrEmpty()) {
        this.text = text
    }
}
