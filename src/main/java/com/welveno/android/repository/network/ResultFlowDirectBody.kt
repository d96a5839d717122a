/*
 * Emits Loading with null, calls fetch once, then emits the raw response data as Success, or an
 * Error with the response code and msg.
 */
package com.welveno.android.repository.network

import com.welveno.android.repository.network.api.ApiResponse
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

internal suspend fun FlowCollector<Result<Any?>>.resultFlowDirectBody(
  transformer: ResultFlowTransformer,
  fetch: suspend () -> ApiResponse<*>,
  onSuccess: suspend (ApiResponse<*>) -> Unit,
) {
  emit(Result.Loading(null))
  val response = fetch()
  when (response.isSuccessful()) {
    true -> {
      // Fire-and-forget; its failures don't reach this flow's catch.
      transformer.coroutineScope.launch { onSuccess(response) }
      emit(Result.Success(response.data))
    }
    else -> emit(Result.Error(BusinessException(response.code, response.msg)))
  }
}
