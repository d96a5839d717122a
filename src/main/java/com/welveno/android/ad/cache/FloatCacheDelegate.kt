/*
 * Persists a Float property in a Cache under the property's name; reads use Cache.getFloat, which
 * takes no default, so an unset key yields whatever the cache implementation returns.
 */
package com.welveno.android.ad.cache

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class FloatCacheDelegate(
    private val cacheProvider: () -> Cache<*>
) : ReadWriteProperty<Any?, Float> {
    override fun setValue(thisRef: Any?, property: KProperty<*>, value: Float) {
        cacheProvider().putFloat(property.name, value)
    }

    override fun getValue(thisRef: Any?, property: KProperty<*>): Float {
        return cacheProvider().getFloat(property.name)
    }

}
