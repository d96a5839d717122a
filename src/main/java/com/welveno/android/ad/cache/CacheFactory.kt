/*
 * Supplies MMKV-backed caches, either the default instance or one per id, plus an in-memory cache;
 * the lazy ones are created on first access and reused afterwards, while mmkvCache builds a new
 * wrapper per call.
 */
package com.welveno.android.ad.cache

import androidx.annotation.RestrictTo
import com.tencent.mmkv.MMKV

@RestrictTo(RestrictTo.Scope.LIBRARY)
internal object CacheFactory {

    val localCache = lazy {
        MMKVCache(MMKV.defaultMMKV())
    }


    fun mmkvCache(id: String): Cache<String> = MMKVCache(MMKV.mmkvWithID(id))

    val memoryCache = lazy {
        MemoryCache() }

}
