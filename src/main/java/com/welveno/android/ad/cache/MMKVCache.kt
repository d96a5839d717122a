package com.welveno.android.ad.cache

import com.welveno.android.ad.utils.AdLog
import com.tencent.mmkv.MMKV

/**
 * Every put logs the key and value before writing.
 */
class MMKVCache(private val mmkv: MMKV) : Cache<String>  {

    override fun getFloat(key: String): Float {
        return mmkv.c(key)
    }

    override fun getBoolean(key: String, defaultValue: Boolean): Boolean {
        return mmkv.b(key, defaultValue)
    }

    override fun putString(key: String, value: String?): Boolean {
        AdLog.d("CJAdSdk.MMKV","set value $value to key $key")
        return mmkv.l(key,value)
    }

    override fun getInt(defaultValue: Int, key: String): Int {
        return mmkv.d(defaultValue,key)
    }

    override fun getNullableString(key: String): String? {
        return mmkv.f(key)
    }

    override fun putFloat(key: String, value: Float?): Boolean {
        AdLog.d("CJAdSdk.MMKV","set value $value to key $key")
        return mmkv.k(key,value)
    }

    override fun putInt(key: String, value: Int?): Boolean {
        AdLog.d("CJAdSdk.MMKV","set value $value to key $key")
        return mmkv.i(value,key)
    }

    override fun putBoolean(key: String, value: Boolean?): Boolean {
        AdLog.d("CJAdSdk.MMKV","set value $value to key $key")
        // A null value removes the key instead of storing anything, and always reports success.
        return if (value == null) {
            mmkv.r(key)
            true
        } else {
            mmkv.m(key,value)
        }
    }

    override fun putLong(key: String, value: Long?): Boolean {
        AdLog.d("CJAdSdk.MMKV","set value $value to key $key")
        return mmkv.j(value,key)
    }

    /**
     * Falls back to an empty string when the lookup yields null, so callers never receive null.
     */
    override fun getString(key: String): String {
        return mmkv.g(key, "") ?: ""
    }

    override fun getLong(key: String): Long {
        return mmkv.e(0L,key)
    }


}
