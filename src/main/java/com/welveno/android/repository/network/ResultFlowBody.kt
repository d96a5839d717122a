/*
 * Emits Loading with no data, calls fetch once, then emits either the mapped response data as
 * Success or an Error carrying the response code and msg.
 */
package com.welveno.android.repository.network

import com.welveno.android.repository.network.api.ApiResponse
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

internal suspend fun FlowCollector<Result<Any?>>.resultFlowBody(
  transformer: ResultFlowTransformer,
  fetch: suspend () -> ApiResponse<*>,
  mapper: (Any?) -> Any?,
  onSuccess: suspend (ApiResponse<*>) -> Unit,
) {
  emit(Result.Loading(null))

  val response = fetch()
  when (response.isSuccessful()) {
    true -> {
      // Not awaited; Success is emitted without waiting for onSuccess.
      transformer.coroutineScope.launch { onSuccess(response) }
      emit(Result.Success(mapper(response.data)))
    }
    else -> emit(Result.Error(BusinessException(response.code, response.msg)))
  }
}
