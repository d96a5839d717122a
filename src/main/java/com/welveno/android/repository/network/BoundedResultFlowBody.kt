/*
 * Sends the first cached value as Loading, then either streams flowSource as Success, or calls
 * fetch and streams it after a successful response, else sends one Error.
 */
package com.welveno.android.repository.network

import com.welveno.android.repository.network.api.ApiResponse
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

internal suspend fun ProducerScope<Result<Any?>>.boundedResultFlowBody(
  transformer: ResultFlowTransformer,
  flowSource: () -> Flow<Any?>,
  isCacheValid: suspend () -> Boolean,
  fetch: suspend () -> ApiResponse<*>,
  onSuccess: suspend (ApiResponse<*>) -> Unit,
) {
  // 使用快取資料
  send(Result.Loading(flowSource().first()))
  // False skips fetch entirely; the function returns once flowSource completes.
  if (isCacheValid().not()) {
    flowSource().collectLatest {
      send(Result.Success(it))
    }
    return
  }
  val response = fetch()
  when (response.isSuccessful()) {
    true -> {
      // Launched in the shared scope and not awaited, so cached values may stream before onSuccess
      // finishes.
      transformer.coroutineScope.launch { onSuccess(response) }
      flowSource().collectLatest {
        send(Result.Success(it))
      }
    }
    else -> send(Result.Error(BusinessException(response.code, response.msg)))
  }
}
