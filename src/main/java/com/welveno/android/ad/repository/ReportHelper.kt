package com.welveno.android.ad.repository

import com.welveno.android.ad.repository.localcache.AdLocalCache
import com.welveno.android.ad.repository.localcache.ReportBehaviorCache
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The reports that the ad loaders and renderers send; each runs in the process scope, so it
 * outlives the screen that started it.
 */
object ReportHelper {
    /**
     * The scope is built on first use.
     */
    val appScope: CoroutineScope by lazy(ReportHelperAppScope)

    enum class AdEventType(val value: Int) {
        AdLoaded(1), AdShowed(2), AdError(3)
    }

    enum class AdPositionType(val value: String) {
        Splash("splash"), ReSplash("reSplash"), Interstitial("insert"), Full("full"), RewardVideo("video"), Feed("feed")
    }

    /**
     * The mediation's eCPM (fen, as a decimal string) in whole fen; 0 when there is none.
     */
    fun ecpmToInt(ecpm: String?): Int = ecpm?.toDoubleOrNull()?.toInt() ?: 0

    fun updateOaid(oaid: String) {
        AdLocalCache.oaid = oaid
    }

    fun reportDevice() {
        appScope.launch { reportSysInfo() }
    }

    fun reportLaunch() {
        appScope.launch { reportAppLaunch(AdLocalCache.oaid) }
    }

    fun reportDelayedActive() {
        // When the cache doesn't allow it, nothing is sent.
        if (ReportBehaviorCache.canReportActive()) {
            appScope.launch { reportActive() }
        }
    }

    /**
     * A shown ad counts toward activation plan 4 (a valuable one when its eCPM reaches its
     * position's threshold), then its eCPM is reported.
     */
    fun reportShowEcpm(adnName: String, positionType: AdPositionType, ecpm: Int) {
        // Every shown ad counts toward the total before the threshold check.
        AdLocalCache.currentTotalAdCount += 1
        // There is no else branch, so a new AdPositionType won't compile until it gets a
        // threshold.
        val threshold = when (positionType) {
            AdPositionType.Splash, AdPositionType.ReSplash -> ReportBehaviorCache.splashCpmValue
            AdPositionType.RewardVideo -> ReportBehaviorCache.videoCpmValue
            AdPositionType.Interstitial, AdPositionType.Full -> ReportBehaviorCache.insertCpmValue
            AdPositionType.Feed -> ReportBehaviorCache.feedCpmValue
        }
        // The threshold counts as reached: with a threshold of 30, an eCPM of 30 raises both
        // counts, while 29 raises only the total.
        if (ecpm >= threshold) {
            AdLocalCache.currentAdValueCount += 1
        }
        // The counts change at once, before the send, so they stand even if the report fails.
        appScope.launch { reportCpm(ecpm, adnName, positionType) }
    }

    fun reportAdEvent(
        reqId: String,
        eventType: AdEventType,
        adn: String? = "",
        positionType: AdPositionType,
        ecpm: Int = 0,
        errorCode: String = ""
    ) {
        appScope.launch {
            // The full name reaches the package-level reportAdEvent instead of calling this method
            // again. A null adn is sent as "".
            com.welveno.android.ad.repository.reportAdEvent(ecpm, eventType, positionType, reqId, adn.orEmpty(), errorCode)
        }
    }
}
