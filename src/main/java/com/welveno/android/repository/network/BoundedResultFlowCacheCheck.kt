package com.welveno.android.repository.network

/**
 * [ResultFlowTransformer.asBoundedResultFlow] 預設的 isCacheValid，固定回傳 true。
 * 回傳 true 時呼叫遠端資料、回傳 false 時僅使用快取資料；
 */
internal val boundedResultFlowCacheCheck: suspend () -> Boolean = { true }
