/*
 * Holds the fields of a payment reply. Every property is nullable and defaults to null, so an
 * instance can be built even when the reply leaves fields out.
 */
package com.welveno.android.repository.network.api.model

/**
 * The field named package is backtick-quoted because package is a Kotlin keyword.
 */
data class PayResponse(
    /**
     * 应用id
     */
    val appid: String? = null,
    /**
     * 随机字符串
     */
    val noncestr: String? = null,
    /**
     * 扩展字段
     */
    val `package`: String? = null,
    /**
     * 给予app的标识
     */
    val partnerid: String? = null,
    /**
     * 预支付id
     */
    val prepayid: String? = null,
    /**
     * 签名
     */
    val sign: String? = null,
    /**
     * 时间戳
     */
    val timestamp: Long? = null,
    val payData: PayData? = null,
    val payId: Int? = null
)
