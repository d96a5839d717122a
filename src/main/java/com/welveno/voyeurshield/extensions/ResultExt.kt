/*
 * Routes a repository Result to a success callback; on Error, optionally toasts its message, and
 * handleResult is the silent variant.
 */
package com.welveno.voyeurshield.extensions

import com.welveno.android.repository.network.Result
import com.welveno.voyeurshield.utils.toast.showSimpleToast

/**
 * 请求结果处理
 * @param showToast 请求失败时是否弹出错误提示
 * @param onSuccess 请求成功时执行的回调
 */
fun <T> Result<T>.optionResult(showToast: Boolean = true, onSuccess: (T) -> Unit) {
    // A Result that is neither Success nor Error does nothing.
    if (this is Result.Success) {
        onSuccess(data as T)
    } else if (this is Result.Error && showToast) {
        // A null errorMessage is passed on as an empty string.
        showSimpleToast(error.errorMessage.orEmpty())
    }
}

/**
 * 请求成功时执行回调，失败时不提示
 */
fun <T> Result<T>.handleResult(onSuccess: (T) -> Unit) = optionResult(false, onSuccess)
