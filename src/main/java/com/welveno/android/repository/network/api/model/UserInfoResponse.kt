/*
 * Holds a user's profile. Only id has no default, so the other fields can be left out.
 */
package com.welveno.android.repository.network.api.model

data class UserInfoResponse (

    val id: Int,
    val head_img_url: String ="",
    val nickname: String= "",
    val mobile: String = "",
    val expire_time: String = "",
    val is_vip: Boolean = false,
    val login_type: Int = 1
)
