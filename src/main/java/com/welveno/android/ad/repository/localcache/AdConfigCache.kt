/*
 * Keeps ad-related flags and identifiers in a dedicated MMKV instance with ID "adConfig", exposed
 * as properties whose delegates are backed by that store. Setters are restricted to library code,
 * while getters stay public.
 */
package com.welveno.android.ad.repository.localcache

import androidx.annotation.Keep
import androidx.annotation.RestrictTo
import com.welveno.android.ad.cache.Cache
import com.welveno.android.ad.cache.MMKVCache
import com.welveno.android.ad.cache.boolCache
import com.welveno.android.ad.cache.boolCacheWithDefault
import com.welveno.android.ad.cache.stringCache
import com.tencent.mmkv.MMKV

@Keep
object AdConfigCache {
    /**
     * Lazy, so MMKV is opened only when a property is first used, and MMKV must already be
     * initialized by then.
     */
    private val cache: Cache<String> by lazy {
        MMKVCache(MMKV.mmkvWithID("adConfig"))
    }
    
    @set:RestrictTo(RestrictTo.Scope.LIBRARY)
    var isBlack by boolCache { cache }
    @set:RestrictTo(RestrictTo.Scope.LIBRARY)
    var isCompliant by boolCache { cache }
    @set:RestrictTo(RestrictTo.Scope.LIBRARY)
    var compliantAdInit by boolCacheWithDefault(true) { cache }
    
    @set:RestrictTo(RestrictTo.Scope.LIBRARY)
    var businessId by stringCache { cache }
    @set:RestrictTo(RestrictTo.Scope.LIBRARY)
    var blackType by stringCache { cache }
}
