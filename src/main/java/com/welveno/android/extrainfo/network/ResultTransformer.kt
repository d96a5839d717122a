package com.welveno.android.extrainfo.network

import com.welveno.android.repository.network.api.ApiResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object ResultTransformer {

    /**
     * Runs [block] on IO: a successful reply gives its data; a failed one, or an exception, its
     * code (-100 for an exception) and message.
     */
    suspend fun <T> asResult(block: suspend () -> ApiResponse<T>): Result<T> = withContext(Dispatchers.IO) {
        try {
            val response = block()
            if (response.isSuccessful()) {
                Result.Success(response.data)
            } else {
                Result.Error(Result.Failure(response.code, response.msg))
            }
        } catch (e: Exception) {
            // -100 marks an exception thrown on this side rather than a backend code; e.message
            // may be null.
            Result.Error(Result.Failure(-100, e.message))
        }
    }
}
