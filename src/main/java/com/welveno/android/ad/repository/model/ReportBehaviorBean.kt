/*
 * Carries the activation and reporting settings decoded from the JSON keys named in each
 * SerializedName, with a Kotlin default for every field. save copies all ten values onto the
 * matching properties of ReportBehaviorCache, one by one.
 */
package com.welveno.android.ad.repository.model

import androidx.annotation.Keep
import com.welveno.android.ad.repository.localcache.ReportBehaviorCache
import com.google.gson.annotations.SerializedName

/**
 * 获取上报行为
 */
@Keep
data class ReportBehaviorBean(
    /**  0:无上报行为 1:激活上报（流程1） 2:全激活上报（流程2） */
    @SerializedName("cpmComplete")
    var cpmComplete: Int = 0,
    /** 激活逻辑（默认1） 1-需要激活 0-无需激活 */
    @SerializedName("activatePlan")
    var activatePlan: Int = 1,
    /** 延时激活计算cpm 默认0， 单位是分 */
    @SerializedName("delayActivateCpm")
    var delayActivateCpm: Int = 0,
    /** 过滤开屏cpm */
    @SerializedName("lowSplashCpmFilter")
    var lowSplashCpmFilter: Int = 0,
    /** 顶部广告手势滑动比例（0-不屏蔽 1-屏蔽） */
    @SerializedName("topAdCount")
    var topAdCount: Int = 0,
    /** cpm累加类型（0-全部 1-预估 2-实际） */
    @SerializedName("adValueCount")
    var adValueCount: Int = 0,
    /** 开屏激活 cpm */
    @SerializedName("splashCpmValue")
    var splashCpmValue: Int = 0,
    /** 激励视频激活cpm */
    @SerializedName("videoCpmValue")
    var videoCpmValue: Int = 0,
    /** 插屏激活cpm */
    @SerializedName("insertCpmValue")
    var insertCpmValue: Int = 0,
    /** 信息流激活cpm */
    @SerializedName("feedCpmValue")
    var feedCpmValue: Int = 0,
) {
    /**
     * Inside apply, an unqualified name resolves to the property of ReportBehaviorCache. The
     * this@ReportBehaviorBean label ties each right-hand side to this bean, because a bare this
     * here means the cache. A field added to the bean is not copied until a matching line is added
     * here.
     */
    fun save() {
        ReportBehaviorCache.apply {
            this.cpmComplete = this@ReportBehaviorBean.cpmComplete
            this.activatePlan = this@ReportBehaviorBean.activatePlan
            this.delayActivateCpm = this@ReportBehaviorBean.delayActivateCpm
            this.lowSplashCpmFilter = this@ReportBehaviorBean.lowSplashCpmFilter
            this.topAdCount = this@ReportBehaviorBean.topAdCount
            this.adValueCount = this@ReportBehaviorBean.adValueCount
            this.splashCpmValue = this@ReportBehaviorBean.splashCpmValue
            this.videoCpmValue = this@ReportBehaviorBean.videoCpmValue
            this.insertCpmValue = this@ReportBehaviorBean.insertCpmValue
            this.feedCpmValue = this@ReportBehaviorBean.feedCpmValue
        }
    }
}
