package com.welveno.android.repository.network.api

/**
 * Callers should check isSuccessful before trusting data; msg is required.
 */
data class ApiResponse<T>(val code: Int, val msg: String, val data: T) {
    // Both 0 and 200 count as success codes
    fun isSuccessful(): Boolean = code == 0 || code == 200
}
