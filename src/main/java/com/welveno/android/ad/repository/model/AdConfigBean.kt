/*
 * Holds ad configuration fields as raw strings, and save converts them into booleans and defaulted
 * strings written to AdConfigCache.
 */
package com.welveno.android.ad.repository.model

import androidx.annotation.Keep
import com.welveno.android.ad.repository.localcache.AdConfigCache

@Keep
data class AdConfigBean (
    val isBlack: String?,
    val isCompliant: String?,//合规审核
    val compliantAdInit: String?,//是否合规广告sdk初始化，为空时按初始化处理
    val businessId: String?,//媒体id
    val blackType:String?//黑名单状态值
    ) {
    fun save(){
        // Only the exact string "1" stores true; null or any other value stores false.
        AdConfigCache.isBlack = isBlack == "1"
        AdConfigCache.isCompliant = isCompliant()
        // Unlike the other flags, null stores true, so a missing field still counts as initialise;
        // "0" or "" stores false.
        AdConfigCache.compliantAdInit = compliantAdInit == null || compliantAdInit == "1"
        AdConfigCache.businessId = businessId?:""
        AdConfigCache.blackType = blackType?:"0"
    }

    private fun isCompliant(): Boolean {
        return isCompliant == "1"
    }
}
