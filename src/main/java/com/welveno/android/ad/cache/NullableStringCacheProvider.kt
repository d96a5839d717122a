/*
 * Wraps a cache supplier in a String?-typed CacheDelegateProvider created with kind code 2.
 */
package com.welveno.android.ad.cache

private class NullableStringCacheProvider : (() -> Cache<*>) -> Any {
    override fun invoke(cacheProvider: () -> Cache<*>): Any {
        return CacheDelegateProvider<String?>(cacheProvider, 2)
    }

}
