/*
 * Models each value as loading, success or error, and asResult turns any Flow into that sequence
 * of states.
 */
package com.welveno.android.repository.network

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart

sealed interface Result<out T> {
    data class Success<out T>(val data: T?) : Result<T>
    data class Error(val error: BusinessException) : Result<Nothing> {
        companion object
    }
    data class Loading<out T>(val data: T?) : Result<T>
}

fun <T> Flow<T>.asResult(): Flow<Result<T>> {
    return this
        .map<T, Result<T>> {
            Result.Success(it)
        }
        .onStart {
            // Loading(null) is always emitted before the first upstream value.
            emit(Result.Loading(null))
        }
        .catch {
            // An upstream exception ends the flow with one Error that uses code -100 and the
            // exception's message.
            emit(Result.Error(BusinessException(-100, it.message)))
        }
}
