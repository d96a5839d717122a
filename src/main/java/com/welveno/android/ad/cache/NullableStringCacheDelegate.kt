/*
 * Persists a String? property under the property's name; reads go through getNullableString, so an
 * unset key can come back as null instead of an empty string, and null is passed straight to
 * putString.
 */
package com.welveno.android.ad.cache

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class NullableStringCacheDelegate(
    private val cacheProvider: () -> Cache<*>
) : ReadWriteProperty<Any?, String?> {
    override fun setValue(thisRef: Any?, property: KProperty<*>, value: String?) {
        cacheProvider().putString(property.name, value)
    }

    override fun getValue(thisRef: Any?, property: KProperty<*>): String? {
        return cacheProvider().getNullableString(property.name)
    }

}
