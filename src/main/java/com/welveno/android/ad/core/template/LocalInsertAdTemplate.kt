/*
 * Binds an InsertBean into an inflated insert-ad layout in the same two steps as the feed
 * template. inflateView caches the views, and bindTemplate then fills them through safe calls, so
 * it does nothing before inflation. Besides title, intro, button and platform logo, it also loads
 * a remote icon into the left image view with Glide, hiding that view when no url is given.
 */
package com.welveno.android.ad.core.template

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.LayoutRes
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isVisible
import com.allen.library.shape.ShapeButton
import com.bumptech.glide.Glide
import com.welveno.android.ad.repository.model.InsertBean
import com.tcyn.voyeurshield.R
import com.welveno.android.ad.utils.JumpHelper

internal class LocalInsertAdTemplate : AdTemplateView<InsertBean> {
    private var adnLogo: TextView? = null // 广告平台Logo
    private var logoImage: ImageView? = null // 广告左侧的图标
    private var titleText: TextView? = null // 广告标题
    private var introText: TextView? = null // 广告描述
    private var button: ShapeButton? = null // 广告按钮

    /**
     * Inflated with no parent; the views are cached for bindTemplate.
     */
    fun inflateView(inflater: LayoutInflater, @LayoutRes layoutId: Int): View = inflater.inflate(layoutId, null).also {
        button = it.findViewById(R.id.button_link)
        adnLogo = it.findViewById(R.id.adn_logo)
        logoImage = it.findViewById(R.id.iv_logo)
        introText = it.findViewById(R.id.text_ad_content)
        titleText = it.findViewById(R.id.text_ad_owner)
    }

    fun bindTemplate(context: Context, bean: InsertBean) {
        titleText?.setTextIfNotEmpty(bean.title)
        introText?.setTextIfNotEmpty(bean.intro)
        button?.let {
            it.setTextIfNotEmpty(bean.buttonText)
            parseColor(bean.buttonTextColor)?.let { color -> it.setTextColor(color) }
            // Colors edit the parsed shape attributes in place; empty or unparseable values keep
            // the layout's color, e.g. "ff0000" becomes red while "red1" is ignored.
            val style = it.attributeSetData
            parseColor(bean.buttonColor)?.let { color -> style.solidColor = color }
            parseColor(bean.buttonBorderColor)?.let { color -> style.strokeColor = color }
            // Reapplies the edited style so the new solid and stroke colors take effect; skipped
            // when there is no shape builder.
            it.shapeBuilder?.init(it, style)
            it.setOnClickListener {
                // Clicks follow the ad's jump type and url.
                JumpHelper.jump(context, bean.jumpType.orEmpty(), bean.jumpUrl.orEmpty())
            }
        }

        // Codes "1", "3", "7" and "5" pick a logo drawable; any other code, null included, yields
        // -1.
        val logoRes = when (bean.adPlatform) {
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

            else -> -1
        }

        // -1 hides the logo view; otherwise the drawable is set on the start side at its intrinsic
        // size.
        if (logoRes != -1) {
            adnLogo?.isVisible = true
            adnLogo?.setCompoundDrawablesRelativeWithIntrinsicBounds(logoRes, 0, 0, 0)
        } else {
            adnLogo?.isVisible = false
        }

        // The icon is shown only for a non-empty url and hidden otherwise.
        if (!bean.logoUrl.isNullOrEmpty()) {
            logoImage?.isVisible = true
            logoImage?.let {
                // Glide ties the request to the image view's lifecycle and crops the image to fill
                // the view.
                Glide.with(it).load(bean.logoUrl).centerCrop().into(it)
            }
        } else {
            logoImage?.isVisible = false
        }
    }

}
