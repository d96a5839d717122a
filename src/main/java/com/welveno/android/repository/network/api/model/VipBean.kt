package com.welveno.android.repository.network.api.model

/**
 * 商品信息
 */
data class VipBean(
    val id: Int,
    val title: String,//商品名称
    val amount: String,//价格
    val cross_amount: String,//原价
    val intro: String? = null,//描述
    val pay_remain: Int,//有效期
    val pay_remain_unit: String,//有效期单位
    val pay_type: Int,//     支付类型
    val is_recommend: Int, //是否推荐
    val is_renew: Int,//     是否续费
    val asset_info: AssetInfo,
    var isSelect: Boolean = false
)
