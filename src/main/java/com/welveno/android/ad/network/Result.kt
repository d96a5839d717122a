package com.welveno.android.ad.network

/**
 * Error is Result<Nothing>, so covariance lets it stand in for any Result<T>.
 */
sealed interface Result<out T> {
    /**
     * 数据状态改变
     * @param data 数据
     */
    data class Success<T>(val data: T?) : Result<T>

    /**
     * 加载状态改变
     * @param data 加载数据
     */
    data class Loading<T>(val data: T? = null) : Result<T>

    /**
     * 数据收集失败
     * @param error 错误信息
     */
    data class Error(val error: BusinessException) : Result<Nothing> {
        /**
         * Empty companion, so extensions can be declared on Result.Error.
         */
        companion object
    }
}
