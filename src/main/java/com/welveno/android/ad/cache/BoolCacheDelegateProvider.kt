/*
 * Supplies a Boolean property delegate through Kotlin's provideDelegate hook, using the cache
 * supplier and default value given at construction.
 */
package com.welveno.android.ad.cache

import kotlin.properties.PropertyDelegateProvider
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

internal class BoolCacheDelegateProvider(
        private val cacheProvider: () -> Cache<*>,
        private val defaultValue: Boolean
) : PropertyDelegateProvider<Any?, ReadWriteProperty<Any?, Boolean>> {
    override fun provideDelegate(
            thisRef: Any?,
            property: KProperty<*>
    ): ReadWriteProperty<Any?, Boolean> {

        // Each delegated property gets its own new delegate.
        return BoolCacheDelegate(cacheProvider, defaultValue)
    }
}
