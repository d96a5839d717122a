/*
 * Holds the user id, token, profile fields, WeChat binding, login type, expiry and VIP flag;
 * optional fields have defaults.
 */
package com.welveno.android.repository.network.api.model

data class LoginResponse(
    val id: Int,
    val head_img_url: String? = null,
    val nickname: String? = null,
    val token: String,
    val is_bind_wechat: Boolean,
    val mobile: String,
    val login_type: Int,
    val expire_time: String = "",
    val is_vip: Boolean = false
)
