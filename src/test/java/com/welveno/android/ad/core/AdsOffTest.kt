/*
 * Turns VIP on after the launcher settles and calls all four AdLoaders entry points in a row. It
 * then checks that each callback ending a step ran, in call order. It also checks that no "shown"
 * callback ran and that no ad view or ad activity appeared.
 */
package com.welveno.android.ad.core

import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import com.welveno.voyeurshield.AppHost
import com.welveno.voyeurshield.AppTestRunner
import com.welveno.voyeurshield.ui.activity.AntiTipActivity
import com.welveno.voyeurshield.utils.user.UserManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin

/** With ads off (a VIP), AdLoaders skips each ad and lets the caller go on. */
@RunWith(AppTestRunner::class)
class AdsOffTest {
    private val host = AppHost()

    @After
    fun tearDown() = stopKoin()

    @Test
    fun aVipSkipsEveryAdToTheCallersNextStep() {
        host.launch(AntiTipActivity::class.java)
        UserManager.setVipState(true)
        val activity = host.top as FragmentActivity
        val container = FrameLayout(activity).also { activity.addContentView(it, ViewGroup.LayoutParams(-1, 400)) }
        val steps = ArrayList<String>()

        AdLoaders.startSplashAd(activity, container, onAdFinished = { steps += "splash done" })
        AdLoaders.startInterstitialAd(activity, { steps += "interstitial shown" }, { steps += "interstitial done" })
        AdLoaders.startRewardAd(activity) { steps += "rewarded" }
        AdLoaders.startFeedAd(activity, container)
        // One second lets any asynchronous path in the loaders run before the checks.
        host.waitFor(1000)

        // "interstitial shown" is absent: only the interstitial's end callback may run, never its
        // start callback.
        assertEquals(listOf("splash done", "interstitial done", "rewarded"), steps)
        // startFeedAd gets no callbacks here, so its skip shows only as a container left empty.
        assertEquals(0, container.childCount)
        assertTrue(host.top is AntiTipActivity)
    }
}
