package com.welveno.android.repository.network

import com.welveno.android.repository.datastore.UserDataStore
import com.welveno.android.repository.network.api.ApiResponse
import com.google.gson.Gson
import com.orhanobut.logger.Logger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import retrofit2.HttpException

/**
 * Turns API calls and their failures into Result values; every failure becomes Result.Error
 * carrying a BusinessException, using -100 when no server code is available.
 */
class ResultFlowTransformer : KoinComponent {

  //================================== 屬性 ==================================
  val gson: Gson by inject()
  val userDataStore: UserDataStore by inject()
  /**
   * Scope for onSuccess side effects, so they outlive the caller's coroutine and never delay the
   * returned result.
   */
  val coroutineScope: CoroutineScope by inject()
  //================================ 錯誤處理 ================================
  suspend fun handleException(exception: Throwable): Result<Any?> {
    // Every exception is logged before mapping, including ones from flow bodies routed here by the
    // catch helpers.
    Logger.e(exception, exception.message ?: "request failed")
    return when (exception) {
      is HttpException -> when (exception.code()) {
        //http 403 清除使用者資料
        403 -> {
          // A 403 wipes stored user data before the error is returned, so callers see the error
          // only after clearing has finished.
          userDataStore.clearUserData()
          Result.Error(BusinessException(-100, exception.message))
        }

        //http 上面http 403 以外的錯誤
        else -> {
          // Prefers the server's code and msg parsed from the error body; with no body or one that
          // isn't JSON, such as an HTML error page, falls back to -100 and the HTTP message.
          when (val errorBody = exception.response()?.errorBody()) {
            null -> Result.Error(BusinessException(-100, exception.message))
            else -> runCatching { gson.fromJson(errorBody.charStream(), ApiResponse::class.java) }.getOrNull()
              ?.let { Result.Error(BusinessException(it.code, it.msg)) }
              ?: Result.Error(BusinessException(-100, exception.message))
          }
        }
      }

      //本地的錯誤
      else -> {
        // Non-HTTP failures such as I/O errors or exceptions thrown by the callbacks also map to
        // -100.
        Result.Error(BusinessException(-100, exception.message))
      }
    }
  }
  //================================ 公開方法 ================================
  /**
   * 在 IO 執行緒呼叫 [function]；成功時執行 [onSuccess] 並回傳經 [mapper] 轉換的 [Result.Success]，
   * 否則回傳 [Result.Error]，例外交由 [handleException] 處理。
   */
  suspend fun <D, T> asResult(function: suspend () -> ApiResponse<D>, onSuccess: suspend (ApiResponse<D>) -> Unit = asResultOnSuccess, mapper: (D) -> Any?): Result<T> = withContext(Dispatchers.IO) {
    try {
      val result = function()
      if (result.isSuccessful()) {
        // Fire-and-forget: a failure inside onSuccess is not caught by this try and never turns
        // the result into an error.
        coroutineScope.launch {
          onSuccess(result)
        }
        // mapper runs inside the try, so an exception it throws becomes Result.Error through
        // handleException.
        Result.Success(mapper(result.data))
      } else {
        Result.Error(BusinessException(result.code, result.msg))
      }
    } catch (t: Throwable) {
      // The unchecked cast to Result<T> holds only if mapper really yields T; a mismatch surfaces
      // later at the caller.
      handleException(t)
    } as Result<T>
  }

  /**
   * 先回傳 [Result.Loading]（null），成功時執行 [onSuccess] 並回傳經 [mapper] 轉換的 [Result.Success]，
   * 否則回傳 [Result.Error]，例外交由 [handleException] 處理。
   *
   * @param fetch 呼叫 API 的 function
   * @param onSuccess 當成功時執行
   * @param mapper 轉換回傳資料
   */
  fun asResultFlow(
    fetch: suspend () -> ApiResponse<*>,
    onSuccess: suspend (ApiResponse<*>) -> Unit = asResultFlowOnSuccess,
    mapper: (Any?) -> Any?,
  ): Flow<Result<Any?>> = flow<Result<Any?>> {
    resultFlowBody(this@ResultFlowTransformer, fetch, mapper, onSuccess)
  }.catch { resultFlowCatch(this, it) }

  /**
   * 先回傳 [Result.Loading]（null），成功時執行 [onSuccess] 並以 [Result.Success] 回傳原始資料，
   * 否則回傳 [Result.Error]，例外交由 [handleException] 處理。
   *
   * @param fetch 呼叫 API 的 function
   * @param onSuccess 當成功時執行
   */
  fun asResultFlow(
    fetch: suspend () -> ApiResponse<*>,
    onSuccess: suspend (ApiResponse<*>) -> Unit = asResultFlowDefaultOnSuccess,
  ): Flow<Result<Any?>> = flow<Result<Any?>> {
    resultFlowDirectBody(this@ResultFlowTransformer, fetch, onSuccess)
  }.catch { resultFlowDirectCatch(this, it) }

  /**
   * 有快取才可使用。
   * 先以 [Result.Loading] 回傳 [flowSource] 的第一筆快取資料。
   * [isCacheValid] 為 false 時直接以 [Result.Success] 持續回傳 [flowSource] 資料；
   * 為 true 時呼叫 [fetch]，遠端回傳成功時執行 [onSuccess] 並以 [Result.Success] 持續回傳 [flowSource] 資料，否則回傳 [Result.Error]。
   *
   * @param flowSource 提供快取資料的 Flow
   * @param isCacheValid 回傳 true 時呼叫遠端資料、回傳 false 時僅使用快取
   * @param fetch 呼叫 API 的 function
   * @param onSuccess 遠端回傳成功時執行
   */
  fun asBoundedResultFlow(
    flowSource: () -> Flow<Any?>,
    isCacheValid: suspend () -> Boolean = boundedResultFlowCacheCheck,
    fetch: suspend () -> ApiResponse<*>,
    onSuccess: suspend (ApiResponse<*>) -> Unit = asBoundedResultFlowOnSuccess,
  ): Flow<Result<Any?>> = channelFlow<Result<Any?>> {
    // channelFlow is required because collectLatest sends from child coroutines, which a plain
    // flow builder forbids.
    boundedResultFlowBody(this@ResultFlowTransformer, flowSource, isCacheValid, fetch, onSuccess)
  }.catch { boundedResultFlowCatch(this, it) }
}
