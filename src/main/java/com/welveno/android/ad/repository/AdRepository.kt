package com.welveno.android.ad.repository

import kotlinx.coroutines.flow.Flow

/**
 * 广告数据仓库接口
 */
interface AdRepository {
    /**
     * 初始化广告SDK
     */
    suspend fun initAdSdk()
    
    /**
     * 拉取广告黑名单
     */
    suspend fun fetchAdBlacklist()
    
    /**
     * 加载广告配置信息
     * @return 加载是否成功
     */
    suspend fun loadAdConfig(): Boolean
    
    /**
     * 刷新广告配置信息
     */
    suspend fun refreshAdConfig()
    
    /**
     * 同步广告配置信息
     */
    suspend fun syncAdConfig()
    
    /**
     * 检查广告合规性
     * @return 是否合规
     */
    suspend fun checkCompliance(): Boolean
    
    /**
     * 获取广告配置数据流
     * @return 广告配置数据流
     */
    fun observeAdConfig(): Flow<Any>
    
    /**
     * 加载启动页广告
     */
    suspend fun loadSplashAd()
    
    /**
     * 加载插屏广告
     */
    suspend fun loadInsertAd()
    
    /**
     * 处理广告事件
     * @param adType 广告类型
     * @param adEventType 广告事件类型
     * @param positionType 广告位置类型
     * @param adPlacementId 广告位类型
     * @param tradeNo 订单号
     * @param errCode 错误日志
     */
    suspend fun reportAdEvent(
        adType: Int,
        adEventType: ReportHelper.AdEventType,
        positionType: ReportHelper.AdPositionType,
        adPlacementId: String,
        tradeNo: String,
        errCode: String
    )
    
    /**
     * 上报广告平均CPM
     */
    suspend fun reportAccessCpm()
    
    /**
     * 上报广告显示事件
     * @param adType 广告类型
     * @param positionType 广告位置类型
     * @param adPlacementId 广告位ID
     */
    suspend fun reportAdShow(adType: Int, positionType: ReportHelper.AdPositionType, adPlacementId: String)
    
    /**
     * 加载广告缓存配置
     */
    suspend fun loadAdCacheConfig()
    
    /**
     * 清除广告缓存
     */
    suspend fun clearAdCache(businessId: String)
    
    /**
     * 根据位置ID获取广告配置数据流
     * @param positionId 广告位置ID
     * @return 广告配置数据流
     */
    fun observeAdsByPosition(positionId: String): Flow<Any?>
    
    /**
     * 加载随机启动页广告
     */
    suspend fun loadRandomSplash()
    
    /**
     * 加载信息流广告
     */
    suspend fun loadFeedAd()
}
