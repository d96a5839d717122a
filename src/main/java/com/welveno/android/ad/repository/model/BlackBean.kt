/*
 * Holds a single nullable black flag as a raw string, with @Keep stopping shrinking from removing
 * or renaming it.
 */
package com.welveno.android.ad.repository.model

import androidx.annotation.Keep

@Keep
data class BlackBean(
    val isBlack: String?,
)
