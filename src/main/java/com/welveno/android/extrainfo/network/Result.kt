/*
 * Outcome of a call: its data, or a failure's code and message.
 */
package com.welveno.android.extrainfo.network

sealed interface Result<out T> {
    data class Success<out T>(val data: T) : Result<T>
    data class Error(val error: Failure) : Result<Nothing>

    data class Failure(val code: Int, val msg: String?)
}
