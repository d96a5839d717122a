package com.welveno.android.repository.network

import com.welveno.android.repository.network.api.ApiResponse

/**
 * [ResultFlowTransformer.asResult] 預設的 onSuccess，不做任何事。
 */
internal val asResultOnSuccess: suspend (ApiResponse<*>?) -> Unit = {}
