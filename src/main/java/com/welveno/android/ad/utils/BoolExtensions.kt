package com.welveno.android.ad.utils

fun Boolean.toFlagString(): String {
    return if (this) "1" else "0"
}
