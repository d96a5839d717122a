/*
 * Carries a business id, an IP address and that IP's city, each nullable.
 */
package com.welveno.android.ad.repository.model

import androidx.annotation.Keep

@Keep
data class ReportIpBean(
    val businessId: String? = null,
    val ip: String? = null,
    val ipCity: String? = null
)
