/*
 * Keeps cached values in a process-memory concurrent map keyed by string, so they last only as
 * long as the process. Getters fall back to a default both when the key is missing and when the
 * stored value has another type. Putters store non-null values, remove the key on null and always
 * return true.
 */
package com.welveno.android.ad.cache

import androidx.annotation.RestrictTo
import java.util.concurrent.ConcurrentHashMap

@RestrictTo(RestrictTo.Scope.LIBRARY)
internal class MemoryCache : Cache<String> {

    /**
     * The map is typed to allow nullable values, but the put methods remove the key instead of
     * storing null, because ConcurrentHashMap rejects null values.
     */
    private val store = ConcurrentHashMap<String, Any>() as MutableMap<String, Any?>


    override fun getString(key: String): String = store.getOrDefault(key, "") as? String ?: ""

    /**
     * Unlike getString, a missing or non-String entry gives null here.
     */
    override fun getNullableString(key: String): String? = store[key] as? String

    /**
     * Example: a key holding the Int 5 returns 0L, because the safe cast to Long fails.
     */
    override fun getLong(key: String): Long = store.getOrDefault(key, 0L) as? Long ?: 0L

    override fun getFloat(key: String): Float = store.getOrDefault(key, 0f) as? Float ?: 0f

    /**
     * defaultValue is the fallback, used both when the key is absent and when it holds a non-Int
     * value.
     */
    override fun getInt(defaultValue: Int, key: String): Int = store.getOrDefault(key, defaultValue) as? Int ?: defaultValue

    override fun getBoolean(key: String, default: Boolean): Boolean =
        store.getOrDefault(key, default) as? Boolean ?: default

    fun remove(key: String) {
        store.remove(key)
    }

    override fun putLong(key: String, value: Long?): Boolean {
        if (value == null) {
            remove(key)
        } else {
            store[key] = value
        }
        return true
    }

    override fun putFloat(key: String, value: Float?): Boolean {
        if (value == null) {
            remove(key)
        } else {
            store[key] = value
        }
        return true
    }

    override fun putInt(key: String, value: Int?): Boolean {
        if (value == null) {
            remove(key)
        } else {
            store[key] = value
        }
        return true
    }

    override fun putBoolean(key: String, value: Boolean?): Boolean {
        if (value == null) {
            remove(key)
        } else {
            store[key] = value
        }
        return true
    }

    override fun putString(key: String, value: String?): Boolean {
        if (value == null) {
            remove(key)
        } else {
            store[key] = value
        }
        return true
    }
}
