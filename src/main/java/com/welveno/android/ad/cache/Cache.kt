/*
 * Declares typed get and put operations on a string-keyed store; every put accepts null and
 * returns a Boolean result, and getInt takes its default before the key, the reverse of
 * getBoolean.
 */
package com.welveno.android.ad.cache

interface Cache<K> {
    fun getFloat(key: String): Float
    fun getLong(key: String): Long
    fun getString(key: String): String
    fun getBoolean(key: String, defaultValue: Boolean): Boolean
    fun putString(key: String, value: String?): Boolean
    fun getNullableString(key: String): String?
    fun getInt(defaultValue: Int, key: String): Int
    fun putFloat(key: String, value: Float?): Boolean
    fun putInt(key: String, value: Int?): Boolean
    fun putBoolean(key: String, value: Boolean?): Boolean
    fun putLong(key: String, value: Long?): Boolean

}
