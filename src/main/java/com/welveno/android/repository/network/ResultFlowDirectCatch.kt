/*
 * Emits handleException's Error when the raw-data flow throws, instead of rethrowing to
 * collectors.
 */
package com.welveno.android.repository.network

import kotlinx.coroutines.flow.FlowCollector

internal suspend fun ResultFlowTransformer.resultFlowDirectCatch(
  collector: FlowCollector<Result<Any?>>,
  throwable: Throwable,
) {
  collector.emit(handleException(throwable))
}
