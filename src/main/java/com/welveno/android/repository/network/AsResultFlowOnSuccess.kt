package com.welveno.android.repository.network

import com.welveno.android.repository.network.api.ApiResponse

/**
 * 帶 mapper 的 [ResultFlowTransformer.asResultFlow] 預設的 onSuccess，不做任何事。
 */
internal val asResultFlowOnSuccess: suspend (ApiResponse<*>?) -> Unit = {}
