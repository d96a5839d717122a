/*
 * Holds one optional pay string, which is null when none is supplied.
 */
package com.welveno.android.repository.network.api.model

data class PayData(
    val applyPayStr: String? = null
)
