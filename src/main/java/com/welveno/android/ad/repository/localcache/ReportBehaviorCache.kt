/*
 * Holds integer ad-reporting settings in a cache that CacheFactory.mmkvCache creates under the
 * name "reportBehavior", each exposed as a delegated property whose setter only the library may
 * call. canReportActive weighs these settings against counters in AdLocalCache to decide whether
 * activation may be reported. dump renders every setting into one string.
 */
package com.welveno.android.ad.repository.localcache

import androidx.annotation.Keep
import androidx.annotation.RestrictTo
import com.welveno.android.ad.cache.Cache
import com.welveno.android.ad.cache.CacheFactory
import com.welveno.android.ad.cache.intCache

/**
 * 上报行为缓存
 */
@Keep
object ReportBehaviorCache {

    /**
     * Built on first access to any property and then shared by all delegates, since each intCache
     * lambda returns this same instance.
     */
    private val cache: Cache<String> by lazy { CacheFactory.mmkvCache("reportBehavior") }

    @set:RestrictTo(RestrictTo.Scope.LIBRARY)
    var cpmComplete by intCache { cache }

    /**
     * 激活计划
     * 2 为延迟cpm激活 总cpm达到延迟激活cpm后上报激活
     * 4 价值计划 广告数量和广告价值数量达到要求上报激活
     */
    @set:RestrictTo(RestrictTo.Scope.LIBRARY)
    var activatePlan by intCache { cache }

    /**
     * 延迟激活cpm多少
     */
    @set:RestrictTo(RestrictTo.Scope.LIBRARY)
    var delayActivateCpm by intCache { cache }

    /**
     * 低cpm开屏广告限制
     */
    @set:RestrictTo(RestrictTo.Scope.LIBRARY)
    var lowSplashCpmFilter by intCache { cache }

    /**
     * 价值计划 广告数量
     */
    @set:RestrictTo(RestrictTo.Scope.LIBRARY)
    var topAdCount by intCache { cache }

    /**
     * 价值计划 广告价值数量
     */
    @set:RestrictTo(RestrictTo.Scope.LIBRARY)
    var adValueCount by intCache { cache }

    /**
     * splash广告多少cpm上报
     */
    @set:RestrictTo(RestrictTo.Scope.LIBRARY)
    var splashCpmValue by intCache { cache }

    /**
     * video广告多少cpm上报
     */
    @set:RestrictTo(RestrictTo.Scope.LIBRARY)
    var videoCpmValue by intCache { cache }

    /**
     * 插屏广告多少cpm上报
     */
    @set:RestrictTo(RestrictTo.Scope.LIBRARY)
    var insertCpmValue by intCache { cache }

    /**
     * feed广告多少cpm上报
     */
    @set:RestrictTo(RestrictTo.Scope.LIBRARY)
    var feedCpmValue by intCache { cache }

    @RestrictTo(RestrictTo.Scope.LIBRARY)
    fun canReportActive(): Boolean {
        // Once activation has been reported, no plan can allow it again.
        if (AdLocalCache.activeReported) {
            return false
        } else {
            if (activatePlan == 2) {
                // Plan 2 waits for the running total: with delayActivateCpm 50, a totalCpm of 30
                // returns false and 50 passes.
                if (AdLocalCache.totalCpm < delayActivateCpm) {
                    return false
                }
            } else if (activatePlan == 4) {
                // Plan 4 needs at least one ad, no more than topAdCount ads, and at least
                // adValueCount valuable ads; with limits 5 and 2, counts 3 and 2 pass, but 6 ads
                // fail.
                if (AdLocalCache.currentTotalAdCount == 0) {
                    return false
                } else if (AdLocalCache.currentTotalAdCount > topAdCount) {
                    return false
                } else if (AdLocalCache.currentAdValueCount < adValueCount) {
                    return false
                }
            }
            // Any plan other than 2 or 4 allows the report at once.
            return true
        }
    }

    @RestrictTo(RestrictTo.Scope.LIBRARY)
    fun dump(): String {
        // The output lists the fields in declaration order, as comma-separated name:value pairs.
        return "cpmComplete:$cpmComplete," +
                "activatePlan:$activatePlan," +
                "delayActivateCpm:$delayActivateCpm," +
                "lowSplashCpmFilter:$lowSplashCpmFilter," +
                "topAdCount:${topAdCount}," +
                "adValueCount:${adValueCount}," +
                "splashCpmValue:${splashCpmValue}," +
                "videoCpmValue:${videoCpmValue}," +
                "insertCpmValue:${insertCpmValue}," +
                "feedCpmValue:${feedCpmValue}"
    }
}
