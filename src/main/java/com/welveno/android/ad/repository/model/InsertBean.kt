/*
 * Holds one interstitial ad description whose JSON keys are mapped by Gson SerializedName. It
 * picks the insert layout that renders the ad from its template id and tells video ads from others
 * by their video link. It can pass between Android components as a Parcelable. Writing to and
 * reading from a parcel both go through the fourteen string fields in one fixed order.
 */
package com.welveno.android.ad.repository.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import androidx.annotation.LayoutRes
import com.google.gson.annotations.SerializedName
import com.tcyn.voyeurshield.R

/**
 * interstitial insert ad bean
 *
 * template_id：模板样式 8：小间隙（VAST链接） 9：中造型无动效 10：中造型轻动效 11：中间隙
 */
@Keep
data class InsertBean(
    /** 视频链接 */
    @SerializedName("video_url")
    var videoUrl: String?,
    /** 跳转类型 1：应用内跳 2：腾讯应用宝 3：OPPO应用商店 4：华为应用市场 8：浏览器 */
    @SerializedName("jump_type")
    var jumpType: String?,
    /** 跳转地址 */
    @SerializedName("jump_url")
    var jumpUrl: String?,
    /** 上方图片地址 */
    @SerializedName("top_url")
    var topUrl: String?,
    /** 下方图片地址 */
    @SerializedName("down_url")
    var bottomUrl: String?,
    /** 标题 */
    var title: String?,
    /** 简介 */
    var intro: String?,
    /** 模板样式 8：小间隙（VAST链接） 9：中造型无动效 10：中造型轻动效 11：中间隙 */
    @SerializedName("template_id")
    var templateId: String?,
    /** logo 地址 */
    @SerializedName("logo_url")
    var logoUrl: String?,
    /** 按钮文字 */
    @SerializedName("button_text")
    var buttonText: String?,
    /** 按钮文字颜色 */
    @SerializedName("button_text_color")
    var buttonTextColor: String?,
    /** 按钮背景颜色 */
    @SerializedName("button_color")
    var buttonColor: String?,
    /** 按钮边框颜色 */
    @SerializedName("button_border_color")
    var buttonBorderColor: String?,
    // adn id
    // ADN_CSJ = 1  穿山甲
    // ADN_GDT = 3  优量汇
    // ADN_BAIDU = 5  百度
    // ADN_KS = 7  快手
    @SerializedName("ad_network")
    var adPlatform: String?
) : Parcelable {

    /**
     * Matches the template id exactly against the file-private string constants. For example, "10"
     * gives layout_template_insert_3. "8", null and any other value, such as " 10" or "010", all
     * fall back to layout_template_insert_1.
     */
    @LayoutRes
    fun getLayoutRes(): Int {
        // Null is checked first, so the when below only sees a present id. Both branches end in
        // the same default layout.
        return if (templateId != null) {
            when (templateId) {
                TEMPLATE_NO_ANIM -> {
                    R.layout.layout_template_insert_2
                }
                TEMPLATE_ANIM -> {
                    R.layout.layout_template_insert_3
                }
                TEMPLATE_BIG_ANIM -> {
                    R.layout.layout_template_insert_4
                }
                else -> {
                    R.layout.layout_template_insert_1
                }
            }
        } else {
            R.layout.layout_template_insert_1
        }
    }

    /**
     * True only when videoUrl holds at least one character. Null and "" both count as not a video.
     */
    fun isVideo(): Boolean {
        return !(videoUrl.isNullOrEmpty())
    }

    /**
     * Must be named CREATOR for Android to find the parcel creator. It also holds the ad network
     * ids as strings, matching the String type of adPlatform.
     */
    companion object CREATOR : Parcelable.Creator<InsertBean> {
        const val ADN_CSJ = "1"
        const val ADN_GDT = "3"
        const val ADN_BAIDU = "5"
        const val ADN_KS = "7"

        override fun createFromParcel(parcel: Parcel): InsertBean {
            return InsertBean(parcel)
        }

        override fun newArray(size: Int): Array<InsertBean?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Reads fourteen strings by position. Each readString fills the constructor parameter at the
     * same position, so this order must stay the same as in writeToParcel. Otherwise values shift
     * into the wrong fields, for example title would be read into intro.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    /**
     * A null field is written as a null string and read back as null, so unset values survive the
     * round trip.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(videoUrl)
        parcel.writeString(jumpType)
        parcel.writeString(jumpUrl)
        parcel.writeString(topUrl)
        parcel.writeString(bottomUrl)
        parcel.writeString(title)
        parcel.writeString(intro)
        parcel.writeString(templateId)
        parcel.writeString(logoUrl)
        parcel.writeString(buttonText)
        parcel.writeString(buttonTextColor)
        parcel.writeString(buttonColor)
        parcel.writeString(buttonBorderColor)
        parcel.writeString(adPlatform)
    }

    /**
     * No file descriptors are carried, so the content flags are zero.
     */
    override fun describeContents(): Int {
        return 0
    }
}

/** 中造型无动效 */
private const val TEMPLATE_NO_ANIM = "9"

/** 中造型轻动效 */
private const val TEMPLATE_ANIM = "10"

/** 中间隙 */
private const val TEMPLATE_BIG_ANIM = "11"
