/*
 * Supplies a Boolean delegate that is also given a change callback, passing on the default value,
 * callback and cache supplier unchanged.
 */
package com.welveno.android.ad.cache

import kotlin.properties.PropertyDelegateProvider
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

internal class ObservableBoolCacheDelegateProvider(
        private val defaultValue: Boolean,
        private val onValueChanged: (Boolean) -> Unit,
        private val cacheProvider: () -> Cache<*>
) : PropertyDelegateProvider<Any?, ReadWriteProperty<Any?, Boolean>> {
    override fun provideDelegate(
            thisRef: Any?,
            property: KProperty<*>
    ): ReadWriteProperty<Any?, Boolean> {

        // The arguments keep the provider's own order: default value, then callback, then cache
        // supplier.
        return BoolObservableCacheProperty(
                defaultValue,
                onValueChanged,
                cacheProvider
        )
    }

}
