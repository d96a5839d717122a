/*
 * Persists a Boolean property in a Cache under the property's own name, returning defaultValue
 * until a value is stored; the cache is fetched from cacheProvider on every read and write.
 */
package com.welveno.android.ad.cache

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class BoolCacheDelegate(
    private val cacheProvider: () -> Cache<*>,
    private val defaultValue: Boolean
) : ReadWriteProperty<Any?, Boolean> {
    override fun setValue(thisRef: Any?, property: KProperty<*>, value: Boolean) {
        cacheProvider().putBoolean(property.name, value)
    }

    override fun getValue(thisRef: Any?, property: KProperty<*>): Boolean {
        return cacheProvider().getBoolean(property.name, defaultValue)
    }

}
