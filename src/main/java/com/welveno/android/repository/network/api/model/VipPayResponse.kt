/*
 * Describes the VIP order that UserService.orderCreate returns; amounts and timestamps arrive as
 * strings, so callers must parse them before any arithmetic or date use.
 */
package com.welveno.android.repository.network.api.model

data class VipPayResponse(
    val amount: String,
    val app_client: String,
    val channel: String,
    val created_time: String,
    val customer_id: Int,
    val id: Int,
    val order_no: String,
    val pay_amount: String,
    val pay_type: String,
    val product_id: String,
    val product_info: ProductInfo,
    val product_title: String,
    val updated_time: String,
    val version: String
)
