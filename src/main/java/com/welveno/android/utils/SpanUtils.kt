/*
 * Wraps text in a SpannableStringBuilder and applies every given span over its full length,
 * exclusive at both ends.
 */
package com.welveno.android.utils

import android.text.SpannableStringBuilder
import android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE

object SpanUtils {

    fun buildSpannableString(content: String, vararg spans: Any): SpannableStringBuilder {
        val builder = SpannableStringBuilder(content)
        spans.forEach { builder.setSpan(it, 0, builder.length, SPAN_EXCLUSIVE_EXCLUSIVE) }
        return builder
    }

}
