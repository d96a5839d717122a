/*
 * Describes a splash entry: jump type and URL, three image URLs and shake settings.
 */
package com.welveno.android.ad.repository.model

import androidx.annotation.Keep

@Keep
data class SplashBean(
    var jump_type: String?,
    var jump_url: String?,
    var img1_url: String?,
    var img2_url: String?,
    var img3_url: String?,
    var is_shake: String,
    var trigger: Int,
    var angle: Int
){
    /**
     * Only the exact string "1" turns shaking on; "true" or any other value leaves it off.
     */
    fun isShakeEnabled():Boolean = is_shake=="1"
}
