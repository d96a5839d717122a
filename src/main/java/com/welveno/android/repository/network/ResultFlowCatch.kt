/*
 * Emits handleException's Error as the final value when the mapped flow throws.
 */
package com.welveno.android.repository.network

import kotlinx.coroutines.flow.FlowCollector

internal suspend fun ResultFlowTransformer.resultFlowCatch(
  collector: FlowCollector<Result<Any?>>,
  throwable: Throwable,
) {
  collector.emit(handleException(throwable))
}
