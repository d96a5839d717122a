/*
 * Maps a Boolean to a string flag: true gives "1", false gives "0".
 */
package com.welveno.android.ad.utils

fun Boolean.toFlag(): String {
    return if (this) "1" else "0"
}
