/*
 * Writes each value type through MMKVCache and reads them back through a second MMKVCache on the
 * same MMKV id. It then removes keys by writing null and checks the defaults that reads fall back
 * to.
 */
package com.welveno.android.ad.cache

import android.app.Application
import com.tencent.mmkv.MMKV
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MMKVCacheTest {

    @Test
    fun valuesWrittenAreReadBackWhenTheStoreIsOpenedAgain() {
        // MMKV has to be initialized with a context before mmkvWithID can open a store.
        MMKV.initialize(RuntimeEnvironment.getApplication())
        val cache = MMKVCache(MMKV.mmkvWithID("adConfig"))
        cache.putString("businessId", "b-1")
        cache.putInt("count", 3)
        cache.putLong("time", 42L)
        cache.putBoolean("vip", true)

        // A second wrapper over the same id shows that the values live in the store, not in the
        // first wrapper.
        val again = MMKVCache(MMKV.mmkvWithID("adConfig"))
        assertEquals("b-1", again.getString("businessId"))
        assertEquals(3, again.getInt(0, "count"))
        assertEquals(42L, again.getLong("time"))
        assertEquals(true, again.getBoolean("vip", false))

        // a null value removes the key, so reads fall back to their defaults
        again.putInt("count", null)
        again.putString("businessId", null)
        // These reads go through the first wrapper, so a removal made through one wrapper must be
        // seen through the other.
        assertEquals(7, cache.getInt(7, "count"))
        assertNull(cache.getNullableString("businessId"))
        // A missing string reads as "" from getString but as null from getNullableString.
        assertEquals("", cache.getString("businessId"))
    }
}
