package com.welveno.android.ad.repository.localcache

import com.welveno.android.ad.repository.ReportHelper
import com.welveno.android.ad.repository.localcache.AdConfigCache
import com.welveno.android.ad.repository.localcache.AdLocalCache
import com.welveno.android.ad.repository.localcache.AdLoopPlayCache
import com.welveno.android.ad.repository.localcache.ReportBehaviorCache
import com.welveno.android.ad.repository.model.AdLoopPlayBean
import com.welveno.voyeurshield.AppHost
import com.welveno.voyeurshield.AppTestRunner
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin

/** The loop-play rule deciding which loads may take the ad server's own ad. */
@RunWith(AppTestRunner::class)
class AdLoopPlayCacheTest {
    private val host = AppHost()

    @After
    fun tearDown() = stopKoin()

    @Test
    fun theLoopPlayPatternDecidesWhichLoadsMayTakeTheLocalAd() {
        // Waits for the startup config first, so it cannot overwrite the pattern saved next.
        host.waitUntil { AdLoopPlayCache.feedLoopPlay == "1" } // the config the app loads as it starts
        AdLoopPlayBean(feedLoopPlay = "101").save()
        // With "101", loads 1 and 3 are allowed and load 2 is not. The fourth load wraps round to
        // the first character.
        assertEquals(listOf(true, false, true, true), List(4) { AdLoopPlayCache.canLoadLocalFeed() })

        // An empty pattern from the server stores the fallback.
        AdLoopPlayBean(splashLoopPlay = "").save()
        // The fallback gives the sequence allowed, refused, allowed, refused, refused, allowed
        // over six splash loads.
        assertEquals(listOf(true, false, true, false, false, true), List(6) { AdLoopPlayCache.canLoadLocalSplash() })
    }
}
