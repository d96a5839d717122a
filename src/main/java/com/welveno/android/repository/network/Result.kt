package com.welveno.android.repository.network

/**
 * Loading and Success may carry null data; Error carries no data.
 */
sealed interface Result<out T> {
    data class Success<out T>(val data: T?) : Result<T>
    data class Error(val error: BusinessException) : Result<Nothing> {
        companion object
    }
    data class Loading<out T>(val data: T?) : Result<T>
}
