/*
 * Exception with an integer error code and a nullable message, and toString prints both fields.
 */
package com.welveno.android.repository.network

data class BusinessException(val errorCode: Int, val errorMessage: String?) : Exception(errorMessage) {
    override fun toString(): String {
        return "BusinessException(errorCode=$errorCode, errorMessage=$errorMessage)"
    }
}
