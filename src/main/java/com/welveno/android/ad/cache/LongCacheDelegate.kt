/*
 * Persists a Long property in a Cache under the property's name; there is no default parameter, so
 * with MMKVCache an unset key reads as 0.
 */
package com.welveno.android.ad.cache

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class LongCacheDelegate(
    private val cacheProvider: () -> Cache<*>
) : ReadWriteProperty<Any?, Long> {
    override fun setValue(thisRef: Any?, property: KProperty<*>, value: Long) {
        cacheProvider().putLong(property.name,value)
    }

    override fun getValue(thisRef: Any?, property: KProperty<*>): Long {
        return cacheProvider().getLong(property.name)
    }

}
