/*
 * Factory lambdas that turn a cache supplier into a delegate provider, fixing the default value or
 * kind code so declarations pass only the supplier plus, for some, a default or listener.
 */
package com.welveno.android.ad.cache

import androidx.annotation.RestrictTo

/**
 * Same as boolCacheWithDefault with false passed as the default.
 */
@RestrictTo(RestrictTo.Scope.LIBRARY)
internal val boolCache: (cacheProvider: () -> Cache<*>) -> BoolCacheDelegateProvider = { cacheProvider ->
    BoolCacheDelegateProvider(cacheProvider, false)
}
@RestrictTo(RestrictTo.Scope.LIBRARY)
internal val boolCacheWithDefault: (Boolean, () -> Cache<*>) -> BoolCacheDelegateProvider = { defaultValue, cacheProvider ->
    BoolCacheDelegateProvider(cacheProvider, defaultValue)
}
/**
 * Like boolCache, it passes a fixed default (0), so callers supply only the cache supplier.
 */
@RestrictTo(RestrictTo.Scope.LIBRARY)
internal val intCache: (cacheProvider: () -> Cache<*>) -> IntCacheDelegateProvider = { cacheProvider ->
    IntCacheDelegateProvider(cacheProvider, 0)
}
// CacheDelegateProvider kind: 1 = long
@RestrictTo(RestrictTo.Scope.LIBRARY)
internal val longCache: (cacheProvider: () -> Cache<*>) -> CacheDelegateProvider<Long> = { cacheProvider ->
    CacheDelegateProvider(cacheProvider, 1)
}
// CacheDelegateProvider kind: 3 = non-null string
@RestrictTo(RestrictTo.Scope.LIBRARY)
internal val stringCache: (cacheProvider: () -> Cache<*>) -> CacheDelegateProvider<String> = { cacheProvider ->
    CacheDelegateProvider(cacheProvider, 3)
}
/**
 * Takes the default value, then the change listener, then the cache supplier, and forwards them in
 * that same order.
 */
@RestrictTo(RestrictTo.Scope.LIBRARY)
internal val observableBoolCache: (Boolean, (Boolean) -> Unit, () -> Cache<*>) -> ObservableBoolCacheDelegateProvider =
    { defaultValue, onValueChanged, cacheProvider ->
        ObservableBoolCacheDelegateProvider(defaultValue, onValueChanged, cacheProvider)
    }
