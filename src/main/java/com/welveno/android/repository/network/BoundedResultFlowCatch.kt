/*
 * Emits handleException's Error for any upstream exception, after which the bounded flow
 * completes.
 */
package com.welveno.android.repository.network

import kotlinx.coroutines.flow.FlowCollector

internal suspend fun ResultFlowTransformer.boundedResultFlowCatch(
  collector: FlowCollector<Result<Any?>>,
  throwable: Throwable,
) {
  collector.emit(handleException(throwable))
}
