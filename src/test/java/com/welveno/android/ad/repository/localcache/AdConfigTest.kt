/*
 * Waits for the app's start to load the ad switch and loop-play config from the backend. It then
 * checks the flags stored in AdConfigCache.
 */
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

/** The ad switch and loop-play config that the app loads from the ad server as it starts. */
@RunWith(AppTestRunner::class)
class AdConfigTest {
    private val host = AppHost()

    /**
     * Koin is stopped after each test so the next app start can start it again.
     */
    @After
    fun tearDown() = stopKoin()

    @Test
    fun theAdSwitchAndLoopPlayConfigReachTheirCachesAtStart() {
        // The wait ends only once the loaded config has reached both AdConfigCache and
        // AdLoopPlayCache.
        host.waitUntil { AdConfigCache.businessId == "216" && AdLoopPlayCache.feedLoopPlay == "1" }
        assertTrue(AdConfigCache.isCompliant)
        assertTrue(AdConfigCache.compliantAdInit)
        assertFalse(AdConfigCache.isBlack)
    }
}
