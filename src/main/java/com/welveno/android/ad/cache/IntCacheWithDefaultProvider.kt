/*
 * Builds an IntCacheDelegateProvider, reordering its default-first arguments into the provider's
 * supplier-first order.
 */
package com.welveno.android.ad.cache

private class IntCacheWithDefaultProvider : (Int, () -> Cache<*>) -> Any {

    override fun invoke(defaultValue: Int, cacheProvider: () -> Cache<*>): Any {
        return IntCacheDelegateProvider(
            cacheProvider,
            defaultValue
        )
    }

}
