/*
 * Drives a cold start of the app through the privacy-terms screen to the main screen, then checks
 * which tab switches show an interstitial. Each test owns one AppHost, which launches an activity,
 * taps views by id or text, waits, and closes ads until a condition holds. stopKoin runs after
 * every test so that the next test's application can start Koin again without finding a context
 * still running.
 */
package com.welveno.voyeurshield.ui

import android.app.NotificationManager
import android.widget.TextView
import com.bytedance.sdk.openadsdk.activity.TTAdActivity
import com.google.android.material.tabs.TabLayout
import com.tcyn.voyeurshield.R
import com.welveno.android.ad.repository.localcache.AdLocalCache
import com.welveno.voyeurshield.AppHost
import com.welveno.voyeurshield.AppTestRunner
import com.welveno.voyeurshield.ui.activity.ProtectionService
import com.welveno.voyeurshield.ui.main.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Shadows.shadowOf

@RunWith(AppTestRunner::class)
class ColdStartTest {
    private val host = AppHost()

    @After
    fun tearDown() = stopKoin()

    /**
     * Reads each tab's title from the tv_text view inside its custom view. Every !! fails the test
     * at once if the TabLayout, a tab or its custom view is missing.
     */
    private fun tabTitles(): List<String> {
        val tabs = host.viewOf(TabLayout::class.java)!!
        return (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.customView!!.findViewById<TextView>(R.id.tv_text).text.toString() }
    }

    @Test
    fun coldStartReachesTheMainScreenOnceThePrivacyTermsAreAccepted() {
        host.launch(LauncherActivity::class.java)
        // The agree-and-continue button appears only after launch, so the test waits for its text
        // before tapping anything.
        host.waitUntil { "同意并继续" in host.texts() }
        // The checkbox is ticked before the button is tapped, the order in which a user does it.
        host.tap("check_box")
        host.tap("同意并继续")

        // Ads that show after acceptance are closed until MainActivity is on top and a service is
        // running, so the asserts below see the settled state.
        host.closeAdsUntil { host.top is MainActivity && host.services.isNotEmpty() }

        assertTrue(AdLocalCache.isPrivacyAgree)
        assertEquals(listOf("网络检测", "查找红点", "工具", "我的"), tabTitles())
        // single() fails unless exactly one service is running.
        assertTrue(host.services.single() is ProtectionService)
        assertEquals(1, shadowOf(host.app.getSystemService(NotificationManager::class.java)).allNotifications.size)
    }

    @Test
    fun switchingTabsShowsAnInterstitialOncePerTab() {
        // The terms are marked as accepted before MainActivity is launched directly.
        AdLocalCache.isPrivacyAgree = true
        host.launch(MainActivity::class.java)
        host.closeAdsUntil { host.top is MainActivity && host.services.isNotEmpty() }

        // The first tab, selected at the start, has had its interstitial then.
        val withInterstitial = listOf("查找红点", "网络检测", "查找红点", "工具", "查找红点").filter { tab ->
            host.tap(tab)
            // The 1500 ms gives an interstitial time to come to the top before the check below.
            host.waitFor(1500)
            (host.top is TTAdActivity).also { host.closeAdsUntil { host.top is MainActivity } }
        }
        // Of the five taps, only the first visits to 查找红点 and 工具 bring an interstitial. The first
        // tab has had its ad already, and revisits bring none.
        assertEquals(listOf("查找红点", "工具"), withInterstitial)
    }
}
