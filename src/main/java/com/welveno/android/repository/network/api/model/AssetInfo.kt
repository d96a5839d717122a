/*
 * Holds an integer VIP-history flag and an optional expiry time string.
 */
package com.welveno.android.repository.network.api.model

data class AssetInfo(
    val is_ever_vip:Int,
    val expire_time:String? =null
)
