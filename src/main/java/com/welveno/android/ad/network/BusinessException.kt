/*
 * Exception carrying a server error code; errorMessage also becomes the exception message.
 */
package com.welveno.android.ad.network

data class BusinessException(
    val errorCode: Int,
    val errorMessage: String?
) : Exception(errorMessage) {

    override fun toString(): String {
        return "BusinessException(errorCode=$errorCode, errorMessage=$errorMessage)"
    }
}
