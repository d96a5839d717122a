/*
 * Persists a non-null String property under the property's name; reads use Cache.getString, which
 * with MMKVCache turns a missing key into an empty string.
 */
package com.welveno.android.ad.cache

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class StringCacheDelegate(
    private val cacheProvider: () -> Cache<*>,
) : ReadWriteProperty<Any?, String> {
    override fun setValue(thisRef: Any?, property: KProperty<*>, value: String) {
        cacheProvider().putString(property.name, value)
    }

    override fun getValue(thisRef: Any?, property: KProperty<*>): String {
        return cacheProvider().getString(property.name)
    }

}
