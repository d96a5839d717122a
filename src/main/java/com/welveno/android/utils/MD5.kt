/*
 * Declares an empty class with no members or behavior.
 */
package com.welveno.android.utils

class MD5 {
}
