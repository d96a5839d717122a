/*
 * Drives a KsAdapterHost built on a Robolectric activity and checks what reaches its ad and its
 * event list. Binding views registers the button as the ad's only click view, so a click on the ad
 * comes back as EVENT_CLICK. A bid win hands both ecpm values to the ad. Call codes answer from
 * the ad until the call with 8109.
 */
package com.adapter.ks.mediation.custom.nativead

import android.app.Activity
import com.bytedance.sdk.openadsdk.mediation.bridge.native_ad.MediationNativeAd
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The bridge calls a mediation SDK makes, through the loader and KsMediationNativeAd. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class KsMediationNativeAdTest {
    /**
     * JUnit makes a new instance for each test, so each test gets a fresh host and no events or
     * click views carry over.
     */
    private val host = KsAdapterHost(Robolectric.buildActivity(Activity::class.java).setup().get())

    @Test
    fun bindingRegistersTheClickViewsWhoseClicksReachTheHost() {
        host.bindViews()
        assertEquals(listOf(host.button), host.ksAd.clickViews)

        // The click starts on the ad's side, so the event list holds only what the bridge passed
        // on to the host.
        host.ksAd.click(host.button)
        assertEquals(listOf(MediationNativeAd.EVENT_CLICK), host.events)
    }

    @Test
    fun aBidWinReportsItsEcpmToTheAd() {
        // The first number lands in bidEcpm and the second in loseBidEcpm, both as Long.
        host.winBid(1500, 900)
        assertEquals(1500L to 900L, host.ksAd.bidEcpm to host.ksAd.loseBidEcpm)
    }

    @Test
    fun videoCallsAnswerFromTheAdUntilItIsDestroyed() {
        assertEquals(720, host.ad.call(8161, null, Int::class.java))
        assertEquals("without custom video the URL is empty", "", host.ad.call(8163, null, String::class.java))
        assertFalse(host.ad.call(8120, null, Boolean::class.java) as Boolean)

        // After this call the same codes answer differently: 8120 turns from false to true, and
        // 8161 from 720 to 0.
        host.ad.call(8109, null, Void::class.java)

        assertTrue(host.ad.call(8120, null, Boolean::class.java) as Boolean)
        assertEquals(0, host.ad.call(8161, null, Int::class.java))
    }
}
