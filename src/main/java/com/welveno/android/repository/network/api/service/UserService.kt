/*
 * Declares Retrofit endpoints for the customer: asset and profile lookups, claiming a new-user
 * gift, sending feedback, and buying VIP. Every call posts a form-encoded body and returns an
 * ApiResponse. Buying VIP spans getVipList, orderCreate and payment. orderCreate and payment both
 * take a payType, and payment names the order by orderNo, which VipPayResponse carries as
 * order_no.
 */
package com.welveno.android.repository.network.api.service

import com.welveno.android.repository.network.api.ApiResponse
import com.welveno.android.repository.network.api.model.PayResponse
import com.welveno.android.repository.network.api.model.UserInfoResponse
import com.welveno.android.repository.network.api.model.VipPayResponse
import com.welveno.android.repository.network.api.model.VipResponse
import java.util.HashMap
import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface UserService {

    /**
     * 获取资产信息
     */
    @FormUrlEncoded
    @POST("/customer/asset")
    suspend fun getAssetInfo(
        @FieldMap params: HashMap<String, String>
    ): ApiResponse<UserInfoResponse>

    /**
     * 获取个人信息
     */
    @FormUrlEncoded
    @POST("/customer/info")
    suspend fun getUserInfo(
        @FieldMap params: HashMap<String, String>
    ): ApiResponse<UserInfoResponse>


    /**
     * 领取新人礼包
     */
    @FormUrlEncoded
    @POST("/customer/giveNew")
    suspend fun giveNew(
        @FieldMap params: HashMap<String, String>
    ): ApiResponse<Any?>

    /**
     * 意见反馈
     */
    @FormUrlEncoded
    @POST("/feedback/create")
    suspend fun feedback(
        @Field("intro") intro: String,
        @Field("mobile") mobile: String? = null
    ): ApiResponse<Any?>

    /**
     * 获取VIP商品列表
     */
    @FormUrlEncoded
    @POST("/order/vipList")
    suspend fun getVipList(
        @Field("pay_content_id") payContentId: String
    ): ApiResponse<VipResponse>

    /**
     * 创建vip订单
     */
    @FormUrlEncoded
    @POST("/order/create")
    suspend fun orderCreate(
        @Field("productId") productId: String,
        @Field("payType") payType: String
    ): ApiResponse<VipPayResponse>


    /**
     * 发起支付
     */
    @FormUrlEncoded
    @POST("/order/payment")
    suspend fun payment(
        @Field("orderNo") orderNo: String,
        @Field("payType") payType: String
    ): ApiResponse<PayResponse>
}
