/*
 * Declares the ad data operations the app calls: launch reporting, fetching random own ads, ad
 * switch and config loading, blacklist checks, loop-play settings, and several report endpoints.
 * Most are suspend functions returning a Result wrapper. The two ad-switch loaders instead return
 * a Flow of Result, so callers collect them rather than await a single value.
 */
package com.welveno.android.ad.repository

import com.welveno.android.ad.network.Result
import com.welveno.android.ad.repository.model.AdConfigBean
import com.welveno.android.ad.repository.model.AdLoopPlayBean
import com.welveno.android.ad.repository.model.BlackBean
import com.welveno.android.ad.repository.model.FeedBean
import com.welveno.android.ad.repository.model.InsertBean
import com.welveno.android.ad.repository.model.ReportBehaviorBean
import com.welveno.android.ad.repository.model.SplashBean
import com.welveno.android.ad.repository.model.VideoBean
import kotlinx.coroutines.flow.Flow

/**
 * 广告数据仓库接口
 */
interface AdRepository {
    /**
     * 启动上报，返回上报策略
     */
    suspend fun launchApp(oaid: String): Result<ReportBehaviorBean>

    /**
     * 随机的自有开屏、信息流、插屏与激励视频广告
     */
    suspend fun loadRandomSplash(): Result<SplashBean>

    /**
     * Same pattern as loadRandomSplash, typed for feed ads.
     */
    suspend fun loadRandomFeed(): Result<FeedBean>

    suspend fun loadRandomInsert(): Result<InsertBean>

    suspend fun loadRandomVideo(): Result<VideoBean>

    /**
     * 广告开关与配置
     */
    fun loadAdSwitchV4(): Flow<Result<AdConfigBean>>

    /**
     * Takes a version string that the V4 loader does not; it yields the same AdConfigBean result
     * type.
     */
    fun loadAdSwitchV5(version: String): Flow<Result<AdConfigBean>>

    /**
     * 检查黑名单
     */
    suspend fun updateBlackId(): Result<BlackBean>

    /**
     * 轮播配置
     */
    suspend fun loadAdLoopConfig(): Result<AdLoopPlayBean>

    /**
     * 激活、次留与 CPM 达标上报
     */
    suspend fun reportActive(): Result<Any>

    /**
     * The payload is typed Any, so without a cast only success or failure is meaningful.
     */
    suspend fun reportReactive(): Result<Any>

    suspend fun reportAccessCpm(): Result<Any>

    /**
     * 测试用的插屏与信息流广告
     */
    suspend fun loadInsertAd(): Result<InsertBean>

    /**
     * Test counterpart of loadRandomFeed, sharing its FeedBean result type.
     */
    suspend fun loadFeedAd(): Result<FeedBean>

    /**
     * 广告事件上报
     */
    suspend fun reportAdEvent(
        cpm: Int,
        eventType: ReportHelper.AdEventType,
        adPositionType: ReportHelper.AdPositionType,
        requestId: String,
        adNetworkPlatformId: String,
        errorCode: String
    ): Result<Any>

    /**
     * 展示 CPM 上报
     */
    suspend fun reportCpm(
        cpm: Int,
        adPositionType: ReportHelper.AdPositionType,
        adNetworkPlatformId: String
    ): Result<Any>

    /**
     * 设备信息上报
     */
    suspend fun reportSysInfo(): Result<Any>
}
