/*
 * Fills an inflated feed-ad layout from a FeedBean. inflateView must run first. It inflates the
 * layout with no parent and caches the title, intro, button and platform-logo views in fields.
 * bindTemplate then writes through those fields with safe calls, so binding before inflating
 * changes nothing. Empty text or colors leave the layout's own values in place.
 */
package com.welveno.android.ad.core.template

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.core.view.isVisible
import com.allen.library.shape.ShapeButton
import com.welveno.android.ad.repository.model.FeedBean
import com.tcyn.voyeurshield.R
import com.welveno.android.ad.utils.JumpHelper

internal class LocalFeedAdTemplate : AdTemplateView<FeedBean> {

    private var adnLogo: TextView? = null

    private var titleText: TextView? = null

    private var introText: TextView? = null

    private var button: ShapeButton? = null

    /**
     * Each call replaces the cached views, so bindTemplate only reaches the most recently inflated
     * view.
     */
    fun inflateView(inflater: LayoutInflater, @LayoutRes layoutId: Int): View = inflater.inflate(layoutId, null
    ).also {
        button = it.findViewById(R.id.button_link)
        adnLogo = it.findViewById(R.id.adn_logo)
        introText = it.findViewById(R.id.text_ad_content)
        titleText = (it.findViewById(R.id.text_ad_owner))
    }

    fun bindTemplate(context: Activity, data: FeedBean) {
        titleText?.setTextIfNotEmpty(data.title)
        introText?.setTextIfNotEmpty(data.intro)
        button?.let {
            it.setTextIfNotEmpty(data.buttonText)
            parseColor(data.buttonTextColor)?.let { color -> it.setTextColor(color) }
            // The button's shape attributes are edited in place; empty or unparseable colors leave
            // the layout's value.
            val style = it.attributeSetData
            parseColor(data.buttonColor)?.let { color -> style.solidColor = color }
            parseColor(data.buttonBorderColor)?.let { color -> style.strokeColor = color }
            // Reapplies the edited style so new solid and stroke colors show; skipped when the
            // button has no shape builder.
            it.shapeBuilder?.init(it, style)
            // Clicks follow the ad's jump type and url.
            it.setOnClickListener {
                // A null jump type or url is passed on as an empty string.
                JumpHelper.jump(context, data.jumpType.orEmpty(), data.jumpUrl.orEmpty())
            }
        }
        // Maps the platform code to a logo drawable, e.g. "3" to ic_adn_gdt; any other code, null
        // included, gives -1.
        val logoRes = when (data.adPlatform) {
            "1" -> {
                R.drawable.ic_adn_csj
            }

            "3" -> {
                R.drawable.ic_adn_gdt
            }

            "7" -> {
                R.drawable.ic_adn_ks
            }

            "5" -> {
                R.drawable.ic_adn_baidu
            }

            else -> {
                -1
            }
        }
        // -1 hides the logo view; otherwise the drawable goes on the start side at its intrinsic
        // size.
        if (logoRes != -1) {
            adnLogo?.isVisible = true
            adnLogo?.setCompoundDrawablesRelativeWithIntrinsicBounds(logoRes, 0, 0, 0)
        } else {
            adnLogo?.isVisible = false
        }
    }

}
