/*
 * Runs each ad format through AdLoaders in the app started by AppTestRunner, while AdSdk is still
 * uninitialized. It checks the callbacks and screens each format yields: the splash and the feed
 * fill a container, and the interstitial and the reward open their own activities. A second test
 * checks that JumpHelper survives an intent that no activity resolves. Every wait goes through
 * AppHost, which advances the main looper and brings up each activity the app starts.
 */
package com.welveno.android.ad.core

import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import com.welveno.android.ad.activity.LocalInsertAdActivity
import com.welveno.android.ad.activity.LocalRewardActivity
import com.welveno.android.ad.utils.JumpHelper
import com.welveno.voyeurshield.AppHost
import com.welveno.voyeurshield.AppTestRunner
import com.welveno.voyeurshield.ui.activity.AntiTipActivity
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Shadows.shadowOf

/** Each ad format through AdLoaders, as the app calls it, from the ad server while the ad SDK isn't ready (privacy not yet accepted). */
@RunWith(AppTestRunner::class)
class AdLoadersAdServerTest {
    private val host = AppHost()

    /**
     * Koin is stopped after each test so the next app start can start it again, since Koin refuses
     * a second start.
     */
    @After
    fun tearDown() = stopKoin()

    @Test
    fun splashInterstitialFeedAndRewardComeFromTheAdServer() {
        host.launch(AntiTipActivity::class.java)
        assertFalse(AdSdk.isInitialized)
        val activity = host.top as FragmentActivity
        val container = FrameLayout(activity).also { activity.addContentView(it, ViewGroup.LayoutParams(-1, 400)) }

        val splash = ArrayList<String>()
        AdLoaders.startSplashAd(activity, container, onAdShown = { splash += "shown" }, onAdFinished = { splash += "finished" })
        // At this point only "shown" may be listed; "finished" must come only after the skip text
        // is tapped.
        host.waitUntil { splash == listOf("shown") && container.childCount > 0 }
        host.tap("跳过")
        host.waitUntil { splash == listOf("shown", "finished") }

        var started = false
        var ended = false
        AdLoaders.startInterstitialAd(activity, { started = true }, { ended = true })
        host.waitUntil { host.top is LocalInsertAdActivity }
        // closeAdsUntil clicks the close view of the full-screen ad on top until the end callback
        // has run.
        host.closeAdsUntil { ended }
        assertTrue(started)

        // The splash took its container away as it closed.
        val feedContainer = FrameLayout(activity).also { activity.addContentView(it, ViewGroup.LayoutParams(-1, 400)) }
        var feedShown = false
        AdLoaders.startFeedAd(activity, feedContainer, onAdShown = { _, _, _ -> feedShown = true })
        host.waitUntil { feedShown && feedContainer.childCount > 0 }

        var granted = false
        AdLoaders.startRewardAd(activity) { granted = true }
        host.waitUntil { host.top is LocalRewardActivity && "奖励将于10s后发放" in host.texts() }
        host.waitFor(2000)
        assertFalse("no reward before the countdown ends", granted)
        // Up to 15 seconds are allowed for the countdown text to disappear before the close view
        // is tapped.
        host.waitUntil(15000) { host.texts().none { it.startsWith("奖励将于") } }
        host.tap("iv_close")
        // Both the reward callback and the closing of the reward activity must follow the close
        // tap.
        host.waitUntil { granted && host.top !is LocalRewardActivity }
    }

    @Test
    fun aBrowserJumpThatNoAppTakesDoesNotThrow() {
        host.launch(AntiTipActivity::class.java)
        val activity = host.top!!
        // As Android does, a start that no activity takes is refused.
        shadowOf(activity.application).checkActivities(true)
        // The test passes only if jump returns without throwing on that refused start.
        JumpHelper.jump(activity, "3", "nohandler://ad")
    }
}
