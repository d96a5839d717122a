package com.welveno.android.ad.cache

import kotlin.properties.PropertyDelegateProvider
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

internal class IntCacheDelegateProvider(
        private val cacheProvider: () -> Cache<String>,
        private val defaultValue: Int
) : PropertyDelegateProvider<Any?, ReadWriteProperty<Any?, *>> {
    /**
     * thisRef and property are ignored, so every delegated property gets a new delegate with the
     * same cache provider and default.
     */
    override fun provideDelegate(
            thisRef: Any?,
            property: KProperty<*>
    ): ReadWriteProperty<Any?, *> {

        return IntCacheDelegate(cacheProvider, defaultValue)
    }
}
