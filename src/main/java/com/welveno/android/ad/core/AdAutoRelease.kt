/*
 * Tracks the ads shown in one host activity and releases them all when that activity ends.
 * Construction registers the object for application-wide activity lifecycle callbacks. Ads are
 * added and removed by adId. When release is triggered, each ad view is detached from its parent
 * and the ad is destroyed. After that, the map is emptied, the callbacks are unregistered and
 * onRelease is called with the host.
 */
package com.welveno.android.ad.core

import android.app.Activity
import android.app.Application
import android.os.Bundle
import com.welveno.android.ad.utils.AdLog
import com.welveno.android.ad.utils.removeFromParent

/**
 * 广告自动释放
 *
 */
class AdAutoRelease(private val host: Activity) : Application.ActivityLifecycleCallbacks {

    private val ads = HashMap<String, Ad>()
    private val onRelease: (Activity) -> Unit = AutoReleaseCallback

    init {
        host.application.registerActivityLifecycleCallbacks(this)
    }

    fun addAd(ad: Ad) {
        AdLog.logDebug(TAG, "add ad ${ad.adId} to adCache , host ${host.javaClass.name}")
        // Keyed by adId, so adding a second ad with the same id replaces the earlier entry without
        // destroying it.
        ads[ad.adId] = ad
    }

    fun removeAd(ad: Ad) {
        AdLog.logDebug(TAG, "remove ad ${ad.adId} , host ${host.javaClass.name}")
        ads.remove(ad.adId)
    }

    private fun releaseAll() {
        ads.values.forEach { ad ->
            ad.adView?.removeFromParent()
            AdLog.logDebug(TAG, "release ad ${ad.adId} , host ${host.javaClass.name}")
            ad.destroy()
        }
        ads.clear()
        AdLog.logDebug(TAG, "all ad released, unregisterActivityLifecycleCallbacks.")
        // After this, no further lifecycle events reach this instance, so ads added later are not
        // released by it.
        host.application.unregisterActivityLifecycleCallbacks(this)
        onRelease(host)
    }

    companion object {
        const val TAG = "CJAdSdk.AdAutoRelease"
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
    }

    override fun onActivityStarted(activity: Activity) {
        if (shouldRelease(activity)) {
            AdLog.logDebug(TAG, "${activity.javaClass.name} onActivityStarted called, start to release ad.")
            releaseAll()
        }
    }

    override fun onActivityResumed(activity: Activity) {
    }

    override fun onActivityPaused(activity: Activity) {
    }

    override fun onActivityStopped(activity: Activity) {
    }

    override fun onActivitySaveInstanceState(activity: Activity, bundle: Bundle) {
        if (shouldRelease(activity)) {
            AdLog.logDebug(TAG, "${activity.javaClass.name} onActivitySaveInstanceState called, start to release ad.")
            releaseAll()
        }
    }

    override fun onActivityDestroyed(activity: Activity) {
        // Registration is application-wide, so events arrive here for every activity, and this
        // host check filters them.
        if (activity == host) {
            AdLog.logDebug(TAG, "${activity.javaClass.name} onActivityDestroyed called, start to release ad.")
            releaseAll()
        }
    }

    /**
     * Release on the started and save-state events needs both the host activity and
     * AdSdk.disabled; the host's destroyed event always releases.
     */
    private fun shouldRelease(activity: Activity): Boolean {
        return activity == host && AdSdk.disabled
    }
}
