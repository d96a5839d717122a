/*
 * Keeps the ad SDK's stored per-device values as properties delegated to one lazily resolved
 * string-keyed cache: registration time, report flags, ad counters, splash show time, boot time
 * and privacy consent. init sets registerTime once and refreshes deviceStartTime, and
 * canShowSplashAd reads splashAdShowTime. Privacy consent is mirrored into a StateFlow for the
 * library. The observable delegate is given updatePrivacyValue, which pushes each new value into
 * that flow.
 */
package com.welveno.android.ad.repository.localcache

import android.os.SystemClock
import androidx.annotation.Keep
import androidx.annotation.RestrictTo
import com.welveno.android.ad.cache.Cache
import com.welveno.android.ad.cache.CacheFactory
import com.welveno.android.ad.cache.boolCache
import com.welveno.android.ad.cache.intCache
import com.welveno.android.ad.cache.longCache
import com.welveno.android.ad.cache.observableBoolCache
import com.welveno.android.ad.cache.stringCache
import com.welveno.android.ad.core.AdSdk
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlin.math.abs

/**
 * 本地缓存
 */
@Keep
object AdLocalCache {
    /**
     * Resolved on first property access, so CacheFactory.localCache must be ready before any
     * property here is read or written.
     */
    private val cache: Cache<String> by lazy { CacheFactory.localCache.value }

    /**
     * 注册时间
     */
    @set:RestrictTo(RestrictTo.Scope.LIBRARY)
    var registerTime by longCache { cache }

    /**
     * oaid
     */
    @set:RestrictTo(RestrictTo.Scope.LIBRARY)
    var oaid by stringCache { cache }

    /**
     * 累计cpm收入
     */
    @set:RestrictTo(RestrictTo.Scope.LIBRARY)
    var totalCpm by intCache { cache }

    /**
     * 是否上报激活事件
     */
    @set:RestrictTo(RestrictTo.Scope.LIBRARY)
    var activeReported by boolCache { cache }

    /**
     * 是否上报再次激活事件
     */
    @set:RestrictTo(RestrictTo.Scope.LIBRARY)
    var reActiveReported by boolCache { cache }

    /**
     * 再次激活时间
     */
    @set:RestrictTo(RestrictTo.Scope.LIBRARY)
    var reActiveReportTime by longCache { cache }

    /**
     * 是否上报accessCpm事件
     */
    @set:RestrictTo(RestrictTo.Scope.LIBRARY)
    var accessCpmReported by boolCache { cache }

    /**
     * 是否同意隐私
     */
    var isPrivacyAgree: Boolean by observableBoolCache(false, { updatePrivacyValue(it) }) { cache }

    /**
     * Seeded from the stored consent when the object initializes, so collectors start with the
     * persisted value.
     */
    private val _privacyAgreeFlow = MutableStateFlow(isPrivacyAgree)

    /**
     * 是否上报系统信息
     */
    @set:RestrictTo(RestrictTo.Scope.LIBRARY)
    internal var sysInfoReported by boolCache { cache }

    /**
     * 隐私同意状态流，仅供库内部使用
     */
    @RestrictTo(RestrictTo.Scope.LIBRARY)
    val privacyAgreeFlow: StateFlow<Boolean> = _privacyAgreeFlow.asStateFlow()

    /**
     * 广告总展示数量
     */
    var currentTotalAdCount by intCache { cache }

    /**
     * 广告价值上报总数
     */
    var currentAdValueCount by intCache { cache }

    /**
     * 最后一次开屏广告展示时间
     */
    var splashAdShowTime by longCache { cache }

    /**
     * 设备启动时间（系统启动毫秒数时间戳）
     */
    @set:RestrictTo(RestrictTo.Scope.LIBRARY)
    var deviceStartTime by longCache { cache }

    var vipDialogShowed by boolCache { cache }

    /**
     * 确保设备启动时间已被初始化
     * 利用 System.currentTimeMillis() 与 SystemClock.elapsedRealtimeNanos() 的差值推算启动时间
     */
    @RestrictTo(RestrictTo.Scope.LIBRARY)
    private fun ensureDeviceStartTime() {
        // Wall-clock now minus milliseconds since boot gives the boot moment in wall-clock time,
        // e.g. 1,000,000 − 400,000 = 600,000.
        val current = System.currentTimeMillis() - (SystemClock.elapsedRealtimeNanos() / 1_000_000)
        // A 5-second tolerance absorbs the drift between the two clock reads. A stored 600,000
        // against a computed 603,000 is kept, while 610,000 (after a reboot or clock change) is
        // written.
        if (abs(current - deviceStartTime) > 5_000L) {
            deviceStartTime = current
        }
    }

    /**
     * 确保注册时间已初始化
     * 未设置时使用当前时间
     */
    private fun ensureRegisterTime() {
        // Zero or negative counts as unset, so the first init writes the time and later calls keep
        // it.
        if (registerTime <= 0L) {
            registerTime = System.currentTimeMillis()
        }
    }

    /**
     * 更新隐私状态值
     */
    private fun updatePrivacyValue(value: Boolean) {
        // Assigning a value equal to the current one emits nothing, since StateFlow skips equal
        // values.
        _privacyAgreeFlow.value = value
    }

    /**
     * 检查是否可以展示开屏广告
     * @return 是否可以展示开屏广告
     */
    fun canShowSplashAd(): Boolean {
        val nowTime = System.currentTimeMillis()
        val interval = (nowTime - splashAdShowTime)
        // 开屏最小间隔为 0
        // The interval is never compared with a frequency-control limit. Any show time at or
        // before now passes, and only a stored time in the future (after the clock went back)
        // blocks the ad.
        return interval >= 0L
    }

    /**
     * 初始化
     */
    fun init() {
        // Repeated calls are harmless: registerTime is written only once, and deviceStartTime only
        // when it drifts by more than 5 seconds.
        ensureRegisterTime()
        ensureDeviceStartTime()
    }
}
