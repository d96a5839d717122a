/*
 * Wraps a cache supplier in a Float-typed CacheDelegateProvider created with kind code 0.
 */
package com.welveno.android.ad.cache

private class FloatCacheProvider : (() -> Cache<*>) -> Any {
    override fun invoke(cacheProvider: () -> Cache<*>): Any {
        return CacheDelegateProvider<Float>(cacheProvider, 0)
    }

}
