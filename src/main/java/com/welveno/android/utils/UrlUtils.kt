package com.welveno.android.utils

/**
 * Declares an empty class with no members or behavior.
 */
class UrlUtils {

}
