/*
 * Wraps the VIP product list that UserService.getVipList returns inside an ApiResponse.
 */
package com.welveno.android.repository.network.api.model

data class VipResponse(
    val list: List<VipBean>
)
