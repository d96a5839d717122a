/*
 * Launches MainActivity before privacy is accepted and walks its flow. It closes two interstitials
 * from the ad server, then accepts on the privacy screen. It then closes the SDK ad that follows
 * and checks the single service started.
 */
package com.welveno.android.ad.workflow

import android.app.Activity
import com.bytedance.sdk.openadsdk.activity.TTAdActivity
import com.welveno.android.ad.activity.LocalInsertAdActivity
import com.welveno.voyeurshield.AppHost
import com.welveno.voyeurshield.AppTestRunner
import com.welveno.voyeurshield.ui.activity.ProtectionService
import com.welveno.voyeurshield.ui.main.MainActivity
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin

/** The main screen's work flow, before the privacy terms are accepted: each node in turn, then its completion. */
@RunWith(AppTestRunner::class)
class MainFlowTest {
    private val host = AppHost()

    @After
    fun tearDown() = stopKoin()

    @Test
    fun theMainFlowEntersItsNodesInOrderThenCompletes() {
        host.launch(MainActivity::class.java)
        var shown: Activity? = null
        repeat(2) {
            // Comparing with the last shown activity keeps the loop from closing the same
            // interstitial twice, so the second pass must see a new one.
            host.waitUntil { host.top is LocalInsertAdActivity && host.top !== shown }
            shown = host.top
            host.tap("iv_close")
        }
        host.waitUntil { "同意并继续" in host.texts() }
        // No service may start before the privacy terms are accepted.
        assertTrue("the flow waits for the privacy terms", host.services.isEmpty())
        host.tap("同意并继续")

        // After accepting, the next ad comes in the SDK's TTAdActivity.
        host.waitUntil { host.top is TTAdActivity }
        host.closeAdsUntil { host.top is MainActivity && host.services.isNotEmpty() }
        // Exactly one service is expected, and it must be a ProtectionService.
        assertTrue(host.services.single() is ProtectionService)
    }
}
