/*
 * Turns suspending calls that return ApiResponse into Result values, either once or as a flow.
 * Both paths run the request on Dispatchers.IO, call onSuccess only when isSuccessful is true, and
 * wrap the msg and code of an unsuccessful response in BusinessException. Anything thrown goes to
 * toErrorResult, which logs it and maps it to Result.Error, with -100 when no business code can be
 * read.
 */
package com.welveno.android.ad.network

import timber.log.Timber
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import retrofit2.HttpException

/**
 * 结果转换器 1. 统一处理业务状态码 2. 统一错误处理
 */
object ResultTransformer {

    /**
     * 将网络请求转换为 Result 结果
     *
     * @param request 网络请求
     * @param onSuccess 成功回调
     */
    suspend fun <T> asResult(
        request: suspend () -> ApiResponse<T>,
        onSuccess: suspend (ApiResponse<T>) -> Unit = {}
    ): Result<T> {
        return withContext(Dispatchers.IO) {
            try {
                // 网络请求
                val response = request()
                if (response.isSuccessful) {
                    // 成功
                    onSuccess(response)
                    Result.Success(response.data)
                } else {
                    // API业务错误
                    Result.Error(
                        BusinessException(
                            response.code,
                            response.msg
                        )
                    )
                }
            } catch (e: Throwable) {
                // 失败
                toErrorResult(e)
            }
        }
    }

    /**
     * 将网络请求转换为 Result 结果流
     *
     * @param request 网络请求
     * @param onSuccess 成功回调
     */
    fun <T> asResultFlow(
        request: suspend () -> ApiResponse<T>,
        onSuccess: suspend (ApiResponse<T>) -> Unit
    ) = flow<Result<T>> {
        // Loading is emitted before the request, so collectors see it first. flowOn moves this
        // block to IO, and the catch after it emits a mapped Error for anything thrown upstream.
        emit(Result.Loading())
        val response = request()
        if (response.isSuccessful) {
            onSuccess(response)
            emit(Result.Success(response.data))
        } else {
            // API业务错误
            emit(Result.Error(BusinessException(response.code, response.msg)))
        }
    }.flowOn(Dispatchers.IO).catch {
        // API请求错误
        emit(toErrorResult(it))
    }

    fun toErrorResult(e: Throwable): Result.Error {
        Timber.tag("CJAdSdk.AdHttp").e(e)
        return when (e) {
            // Retrofit 异常
            is HttpException -> {
                when (e.code()) {
                    // A 403 skips parsing the body and uses -100 with the HTTP exception's
                    // message.
                    403 -> {
                        Result.Error(BusinessException(-100, e.message))
                    }
                    // 尝试从错误响应体中解析业务错误
                    else -> {
                        val errorBody = e.response()?.errorBody()
                        if (errorBody != null) {
                            try {
                                // The error body is read as ApiResponse, so its code and msg
                                // become the error. For example, a 500 whose body carries code
                                // 4001 yields 4001, not -100.
                                val apiResponse = GsonFactory.gson.fromJson(
                                    errorBody.charStream(),
                                    ApiResponse::class.java
                                )
                                if (apiResponse != null) {
                                    Result.Error(BusinessException(apiResponse.code, apiResponse.msg))
                                } else {
                                    Result.Error(BusinessException(-100, e.message))
                                }
                            } catch (e: Exception) {
                                // Here e is the parsing exception, which shadows the outer one, so
                                // its message is used.
                                Result.Error(
                                    BusinessException(-100, e.message)
                                )
                            }
                        } else {
                            Result.Error(BusinessException(-100, e.message))
                        }
                    }
                }
            }
            // 其它异常
            else -> Result.Error(BusinessException(-100, e.message))
        }
    }
}
