/*
 * Declares Retrofit endpoints for account access: requesting an SMS code, logging in by mobile
 * number and code, as a guest, or with a WeChat code, and logging out. Each call posts a
 * form-encoded body and returns an ApiResponse. The three login calls carry a LoginResponse, while
 * the code request and logout carry no typed payload.
 */
package com.welveno.android.repository.network.api.service

import com.welveno.android.repository.network.api.ApiResponse
import com.welveno.android.repository.network.api.model.LoginResponse
import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/**
 * Every method is a suspend function, so it must be called from a coroutine, and Retrofit builds
 * the implementation from these annotations.
 */
interface LoginService {

    /**
     * 请求验证码
     */
    @FormUrlEncoded
    @POST("/login/sendMobileCode")
    suspend fun sendVerifyCode(@Field("mobile") mobile: String): ApiResponse<Any?>

    /**
     * 手机号+验证码 注册登录
     */
    @FormUrlEncoded
    @POST("/login/doMobileLogin")
    suspend fun phoneRegister(
        @Field("mobile") mobile: String,
        @Field("code") code: String
    ): ApiResponse<LoginResponse>

    /**
     * 游客注册登录
     */
    @FormUrlEncoded
    @POST("/login/doRegisterTourist")
    suspend fun guestRegister(
        @FieldMap params: Map<String, String>
    ): ApiResponse<LoginResponse>


    /**
     * 微信注册登录
     */
    @FormUrlEncoded
    @POST("/login/doWechatLogin")
    suspend fun wechatRegister(
        @Field("code") code: String
    ): ApiResponse<LoginResponse>


    /**
     * 退出登录
     */
    @FormUrlEncoded
    @POST("/login/doLoginOut")
    suspend fun logout(
        @FieldMap params: Map<String, String>
    ): ApiResponse<Any?>
}
