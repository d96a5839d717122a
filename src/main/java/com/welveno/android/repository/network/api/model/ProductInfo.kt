/*
 * Holds a validity period as a count and its unit.
 */
package com.welveno.android.repository.network.api.model

data class ProductInfo(
    val pay_remain: Int,//有效期
    val pay_remain_unit: String,//有效期单位
)
