/*
 * Models a request as Loading, Success or Error states and adapts a Flow to emit them. asResult
 * emits Loading before the first value and wraps each value in Success. It turns an upstream
 * exception into one final Error. The doOn helpers let a collector chain handlers, and each runs
 * its block only for its own state and returns the same Result.
 */
package com.welveno.android.ad.network

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart

/**
 * Covariant T lets Error, a Result<Nothing>, stand in for a Result of any type.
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
        companion object
    }
}

/**
 * 将数据流包装为 Result：开始时发出 Loading，异常时发出错误码 -100 的 Error
 */
fun <T> Flow<T>.asResult(): Flow<Result<T>> = map<T, Result<T>> { Result.Success(it) }
    .onStart { emit(Result.Loading()) }
    .catch { emit(Result.Error(BusinessException(-100, it.message))) }

inline fun <T> Result<T>.doOnStart(block: () -> Unit): Result<T> {
    if (this is Result.Loading<*>) {
        block()
    }
    return this
}

/**
 * Success data may be null, so the block receives it as a nullable receiver.
 */
inline fun <T> Result<T>.doOnSuccess(block: T?.() -> Unit): Result<T> {
    if (this is Result.Success<T>) {
        block.invoke(this.data)
    }
    return this
}

inline fun <T> Result<T>.doOnError(block: (BusinessException) -> Unit): Result<T> {
    if (this is Result.Error) {
        block.invoke(this.error)
    }
    return this
}
