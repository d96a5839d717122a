/*
 * Decides, each time the app process comes to the foreground, whether a splash ad should start
 * loading, and tracks its progress in splashAdState. The activity callbacks record the most
 * recently started or resumed activity in activityRef. A cold-splash activity resets the state to
 * Idle when it is created. The process-level onStart then reads both the state and activityRef. It
 * skips the load while the state is Loading or Shown. Otherwise it marks the state Loading,
 * launching HotSplashAdLauncherActivity for a hot start, or sets it to Closed.
 */
package com.welveno.android.ad.core.splash

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Bundle
import androidx.annotation.RestrictTo
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.welveno.android.ad.repository.localcache.AdLocalCache
import com.welveno.android.ad.utils.AdLog
import java.lang.ref.WeakReference
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

@RestrictTo(RestrictTo.Scope.LIBRARY)
internal class SplashAdManager : Application.ActivityLifecycleCallbacks, DefaultLifecycleObserver {

    /**
     * Weak so a finished activity can still be collected; onStart treats an empty reference as "no
     * activity" and closes the splash flow.
     */
    internal var activityRef: WeakReference<Activity> = WeakReference(null)

    /**
     * Scope tied to the whole process lifecycle rather than any single activity, created on first
     * use inside onStart.
     */
    private val appScope: LifecycleCoroutineScope by lazy {
        ProcessLifecycleOwner.get().lifecycleScope
    }

    /**
     * Shared state that onStart reads and writes; Loading and Shown block a new load, while every
     * other value lets one start.
     */
    internal val splashAdState = MutableStateFlow<SplashAdState>(SplashAdState.Idle)

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        // Resetting to Idle here means a stale Loading or Shown from an earlier run cannot stop
        // the next onStart from loading.
        if (activity is IColdSplash) {
            AdLog.i("CJAdSdk.AdLoad.Splash", "code splash launch, set splashAdState to Idle")
            splashAdState.value = SplashAdState.Idle
        }
        AdLog.i("CJAdSdk.AdLoad.Splash", "onActivityCreated ${activity.javaClass.name}")
    }

    override fun onActivityDestroyed(activity: Activity) {
        activityRef.clear()
        AdLog.i("CJAdSdk.AdLoad.Splash", "onActivityDestroyed ${activity.javaClass.name}")
    }

    override fun onActivityPaused(activity: Activity) {
        AdLog.i("CJAdSdk.AdLoad.Splash", "onActivityPaused ${activity.javaClass.name}")
    }

    override fun onActivityResumed(activity: Activity) {
        // Overwrites the reference set in onActivityStarted, so activityRef follows the activity
        // most recently brought forward.
        activityRef = WeakReference(activity)
        AdLog.i("CJAdSdk.AdLoad.Splash", "onActivityResumed ${activity.javaClass.name}")
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
        AdLog.i("CJAdSdk.AdLoad.Splash", "onActivitySaveInstanceState ${activity.javaClass.name}")
    }

    override fun onActivityStarted(activity: Activity) {
        activityRef = WeakReference(activity)
        AdLog.i("CJAdSdk.AdLoad.Splash", "onActivityStarted ${activity.javaClass.name}")
    }

    override fun onActivityStopped(activity: Activity) {
        AdLog.i("CJAdSdk.AdLoad.Splash", "onActivityStopped ${activity.javaClass.name}")
    }

    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
        AdLog.i("CJAdSdk.AdLoad.Splash", "app enter from background, onStart")
        // Idle, LoadSuccess and Closed all fall into the else branch and may start a new load.
        when (splashAdState.value) {
            is SplashAdState.Loading -> {
                // 开屏已经请求过但是还没加载成功
                AdLog.i("CJAdSdk.AdLoad.Splash", "Splash is loading , skip load.")
            }

            is SplashAdState.Shown -> {
                AdLog.i("CJAdSdk.AdLoad.Splash", "Splash is showing , skip load.")
            }

            else -> {
                appScope.launch {
                    activityRef.get()?.run {
                        // A cold-splash activity always proceeds; any other activity needs
                        // AdLocalCache.canShowSplashAd() to allow a hot splash, else the state
                        // becomes Closed.
                        if (this is IColdSplash || AdLocalCache.canShowSplashAd()) {
                            splashAdState.value = SplashAdState.Loading
                            val coldLaunch = activityRef.get() is IColdSplash
                            AdLog.i("CJAdSdk.AdLoad.Splash", "SplashAdManager start to loadSplashAd , coldLaunch $coldLaunch , from activity ${this@run.javaClass.name}")
                            // Only hot starts launch a separate activity here; on a cold start the
                            // current activity is left to show the ad.
                            if (!coldLaunch) {
                                val intent = Intent(this, HotSplashAdLauncherActivity::class.java)
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                startActivity(intent)
                            }
                        } else {
                            splashAdState.value = SplashAdState.Closed
                        }
                    } ?: run {
                        splashAdState.value = SplashAdState.Closed
                    }
                }
            }
        }
    }

}
