/*
 * Builds a property delegate chosen by an integer kind and passes it the cache supplier.
 */
package com.welveno.android.ad.cache

import kotlin.properties.PropertyDelegateProvider
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

internal class CacheDelegateProvider<V>(
        private val cacheProvider: () -> Cache<*>,
        private val kind: Int
) : PropertyDelegateProvider<Any?, ReadWriteProperty<Any?, V>> {
    override fun provideDelegate(
            thisRef: Any?,
            property: KProperty<*>
    ): ReadWriteProperty<Any?, V> {

        // Kind 0 gives a Float delegate, 1 a Long, and 2 a nullable String; any other kind gives a
        // String delegate, and V must match the kind for the unchecked cast to hold.
        return when (kind) {
            0 -> FloatCacheDelegate(cacheProvider)
            1 -> LongCacheDelegate(cacheProvider)
            2 -> NullableStringCacheDelegate(cacheProvider)
            else -> StringCacheDelegate(cacheProvider)
        } as ReadWriteProperty<Any?, V>
    }
}
