/*
 * Holds one feed ad item read from JSON with Gson, where SerializedName maps snake_case keys onto
 * the camelCase properties and every property is nullable. The templateId picks which of seven
 * feed layouts renders the item through getLayoutRes, and the companion holds string codes for ad
 * networks.
 */
package com.welveno.android.ad.repository.model

import androidx.annotation.Keep
import androidx.annotation.LayoutRes
import com.google.gson.annotations.SerializedName
import com.tcyn.voyeurshield.R

/**
 * Keep stops shrinking from renaming or removing these properties, which Gson finds by reflection
 * when matching JSON keys.
 */
@Keep
data class FeedBean(
    var url: String?,
    var jumpType: String?,
    var jumpUrl: String?,
    var topUrl: String?,
    var bottomUrl: String?,
    var title: String?,
    var intro: String?,
    @SerializedName("template_id")
    var templateId: String?,
    @SerializedName("logo_url")
    var logoUrl: String?,
    @SerializedName("button_text")
    var buttonText: String?,
    @SerializedName("button_text_color")
    var buttonTextColor: String?,
    @SerializedName("button_color")
    var buttonColor: String?,
    @SerializedName("button_border_color")
    var buttonBorderColor: String?,
    @SerializedName("ad_network")
    var adPlatform: String?,
) {
    /**
     * Matching is exact string equality, so a null id, "02" or " 2" all reach the else branch and
     * get layout 1.
     */
    @LayoutRes
    fun getLayoutRes(): Int {
        // Template "1" and any unknown id fall back to the first layout
        return when (templateId) {
            "2" -> {
                R.layout.layout_template_feed_2
            }
            "3" -> {
                R.layout.layout_template_feed_3
            }
            "4" -> {
                R.layout.layout_template_feed_4
            }
            "5" -> {
                R.layout.layout_template_feed_5
            }
            "6" -> {
                R.layout.layout_template_feed_6
            }
            "7" -> {
                R.layout.layout_template_feed_7
            }
            else -> {
                R.layout.layout_template_feed_1
            }
        }
    }

    /**
     * Codes are strings rather than ints, and only the values 1, 3, 5 and 7 are defined here.
     */
    companion object {
        /**穿山甲*/
        const val ADN_CSJ = "1"

        /**优量汇*/
        const val ADN_GDT = "3"

        /**百度*/
        const val ADN_BAIDU = "5"

        /**快手*/
        const val ADN_KS = "7"

    }
}
