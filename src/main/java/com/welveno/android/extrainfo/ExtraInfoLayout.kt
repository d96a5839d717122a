/*
 * A vertical, horizontally centred LinearLayout that ExtraInfoLayoutMediator fills with rows;
 * ExtraInfo is the Gson row model, whose JSON keys differ from its property names.
 */
package com.welveno.android.extrainfo

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

class ExtraInfoLayout @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null
) : LinearLayout(context, attrs, DEFAULT_STYLE_ATTR) {

    @Keep
    data class ExtraInfo(
        @SerializedName("label") val title: String,
        @SerializedName("value") val content: String,
        @SerializedName("link") val link: String? = null
    )

    companion object {

        /**
         * Passed as defStyleAttr, so no theme style attribute is applied.
         */
        const val DEFAULT_STYLE_ATTR = 0
    }

    init {
        orientation = VERTICAL
        gravity = Gravity.CENTER_HORIZONTAL
    }
}
