/*
 * Generic server response envelope; @Keep stops shrinking from removing it, so Gson can fill its
 * fields.
 */
package com.welveno.android.ad.network

import androidx.annotation.Keep

@Keep
/**
 * 网络请求默认的数据结构
 */
data class ApiResponse<out T>(
    val code: Int,
    val msg: String,
    val data: T?
) {
    /**
     * Both 0 and 200 count as success; data may still be null.
     */
    val isSuccessful: Boolean
        get() = code == 0 || code == 200
}
