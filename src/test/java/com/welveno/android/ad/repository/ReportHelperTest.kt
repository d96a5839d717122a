/*
 * Sends one ad event and two show-ecpm reports through ReportHelper, then waits until the backend
 * has recorded all three. It checks each report's path and fields, and how the shown and valuable
 * counters in AdLocalCache moved.
 */
package com.welveno.android.ad.repository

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

/** The ad reports, sent by ReportHelper to the ad server, one app start per JVM. */
@RunWith(AppTestRunner::class)
class ReportHelperTest {
    private val host = AppHost()

    @After
    fun tearDown() = stopKoin()

    @Test
    fun reportsReachTheAdServerWithTheirFieldsAndShownAdsCountTowardActivation() {
        // Sets the feed ecpm threshold that the valuable counter is checked against below.
        ReportBehaviorCache.feedCpmValue = 10
        // The counters are compared as differences, since they may already hold counts when the
        // test starts.
        val before = AdLocalCache.currentTotalAdCount to AdLocalCache.currentAdValueCount

        ReportHelper.reportAdEvent("request-1", ReportHelper.AdEventType.AdShowed, "pangle", ReportHelper.AdPositionType.Feed, 12)
        ReportHelper.reportShowEcpm("pangle", ReportHelper.AdPositionType.Feed, 5)
        ReportHelper.reportShowEcpm("pangle", ReportHelper.AdPositionType.Feed, 10)

        // Reports arrive asynchronously and carry their fields as strings, so the wait matches the
        // cpm text of all three.
        host.waitUntil { host.backend.reports().count { it["cpm"] in listOf("5", "10", "12") } == 3 }
        val event = host.backend.reports().single { it["requestId"] == "request-1" }
        assertEquals("/v3/report/reportLoadData", event["path"])
        // AdShowed goes out as eventType "2", and Feed as "feed".
        assertEquals(listOf("2", "feed", "12", "pangle"), listOf(event["eventType"], event["adPosition"], event["cpm"], event["adNetworkPlatformId"]))
        assertEquals("/v3/report/reportCpm", host.backend.reports().single { it["cpm"] == "5" }["path"])
        // Three reports go out, but the shown counter rises by two and the valuable one by one. As
        // the message says, ecpm 10 reaches the threshold of 10 set above, and ecpm 5 does not.
        assertEquals("both shown, only the one at the threshold is valuable",
            before.first + 2 to before.second + 1, AdLocalCache.currentTotalAdCount to AdLocalCache.currentAdValueCount)
    }
}
