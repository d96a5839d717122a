/*
 * Implements Cache over one MMKV instance, mapping each typed call to the matching decode or
 * encode; every write is logged with its key and value.
 */
package com.welveno.android.ad.cache

import com.welveno.android.ad.utils.AdLog
import com.tencent.mmkv.MMKV

class MMKVCache(private val mmkv: MMKV) : Cache<String>  {

    /**
     * No default is passed, so a missing key yields MMKV's own float default.
     */
    override fun getFloat(key: String): Float {
        return mmkv.decodeFloat(key)
    }

    override fun getBoolean(key: String, defaultValue: Boolean): Boolean {
        return mmkv.decodeBool(key, defaultValue)
    }

    override fun putString(key: String, value: String?): Boolean {
        AdLog.d("CJAdSdk.MMKV","set value $value to key $key")
        return mmkv.encode(key,value)
    }

    override fun getInt(defaultValue: Int, key: String): Int {
        return mmkv.decodeInt(key,defaultValue)
    }

    /**
     * Unlike getString, no fallback is supplied, so an absent key comes back as null.
     */
    override fun getNullableString(key: String): String? {
        return mmkv.decodeString(key)
    }

    override fun putFloat(key: String, value: Float?): Boolean {
        AdLog.d("CJAdSdk.MMKV","set value $value to key $key")
        // A null value deletes the key instead of storing anything, and the deletion is reported
        // as success (true); otherwise the result is MMKV's encode result.
        return if (value == null) { mmkv.removeValueForKey(key); true } else mmkv.encode(key,value)
    }

    override fun putInt(key: String, value: Int?): Boolean {
        AdLog.d("CJAdSdk.MMKV","set value $value to key $key")
        return if (value == null) { mmkv.removeValueForKey(key); true } else mmkv.encode(key,value)
    }

    override fun putBoolean(key: String, value: Boolean?): Boolean {
        AdLog.d("CJAdSdk.MMKV","set value $value to key $key")
        return if (value == null) {
            mmkv.removeValueForKey(key)
            true
        } else {
            mmkv.encode(key,value)
        }
    }

    override fun putLong(key: String, value: Long?): Boolean {
        AdLog.d("CJAdSdk.MMKV","set value $value to key $key")
        return if (value == null) { mmkv.removeValueForKey(key); true } else mmkv.encode(key,value)
    }

    override fun getString(key: String): String {
        // Falls back to an empty string both for a missing key and for a null result, so callers
        // never see null here.
        return mmkv.decodeString(key, "") ?: ""
    }

    override fun getLong(key: String): Long {
        return mmkv.decodeLong(key,0L)
    }


}
