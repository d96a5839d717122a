/*
 * Persists an Int property in a Cache keyed by the property name; getInt is called with
 * defaultValue first and the key second, matching that method's parameter order.
 */
package com.welveno.android.ad.cache

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class IntCacheDelegate(
    private val cacheProvider: () -> Cache<*>,
    private val defaultValue: Int
) : ReadWriteProperty<Any?, Int> {
    override fun setValue(thisRef: Any?, property: KProperty<*>, value: Int) {
        cacheProvider().putInt(property.name, value)
    }

    override fun getValue(thisRef: Any?, property: KProperty<*>): Int {
        return cacheProvider().getInt(defaultValue, property.name)
    }

}
