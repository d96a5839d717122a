/*
 * A cold-start screen that subclasses complete with a layout, a privacy dialog and the main screen
 * to open. onCreate inflates the configured splash view and, unless ads are disabled, collects the
 * view model's init state. Privacy blocking shows the dialog, success starts the splash ad, and an
 * error goes to the main screen; a timer does the same when only Idle arrives. The flags
 * privacyShown, splashStarted and mainOpened make each step happen once even if a state repeats.
 * Splash progress is published to AdSdk.splashAdManager.
 */
package com.welveno.android.ad.core.splash

import android.os.Bundle
import androidx.activity.addCallback
import androidx.activity.viewModels
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.welveno.android.ad.core.Ad
import com.welveno.android.ad.core.AdLoaders
import com.welveno.android.ad.core.AdSdk
import com.welveno.android.ad.core.PrivacyDialogBlockChain
import com.welveno.android.ad.repository.localcache.AdConfigCache
import com.welveno.android.ad.repository.localcache.AdLocalCache
import com.welveno.android.ad.utils.AdLog.logDebug
import com.welveno.android.ad.utils.StatusBarHelper
import java.lang.ref.WeakReference
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * 冷启动闪屏：按广告 SDK 的初始化状态走隐私弹窗、开屏广告，然后进入主界面。
 * When the ad config can't be had, the start goes on to the main screen after CONFIG_WAIT_MS.
 */
abstract class SplashAdLauncherActivity : FragmentActivity(), IColdSplash {
    /**
     * Weak, so the page doesn't keep the loaded ad alive; onDestroy destroys it if it's still
     * there.
     */
    private var adRef: WeakReference<Ad?> = WeakReference(null)
    private lateinit var splashAdView: SplashAdView
    private val viewModel by viewModels<SplashAdViewModel>()
    private var privacyShown = false
    private var splashStarted = false
    private var mainOpened = false

    open fun getLayoutResId(): Int = 0

    abstract fun showPrivacyDialog(chain: PrivacyDialogBlockChain, enableChangeAppStoreUpdateConfig: Boolean)

    abstract fun openMainActivity()

    override fun onCreate(savedInstanceState: Bundle?) {
        StatusBarHelper.setTranslucent(this)
        super.onCreate(savedInstanceState)
        splashAdView = AdSdk.getAdConfig().splashAdView
        setContentView(splashAdView.inflateLayout(this))
        // 拦截返回键
        onBackPressedDispatcher.addCallback {
        }
        // Kept hidden until onAdShown shows it.
        splashAdView.hide()
        if (AdSdk.disabled) {
            goMain()
            return
        }
        lifecycleScope.launch {
            // Child of the collecting job; each non-Idle state cancels it, so it fires only when
            // the state stays Idle for the whole wait.
            val wait = launch {
                delay(CONFIG_WAIT_MS)
                logDebug("CJAdSdk.AdLoad.Splash", "no ad config after $CONFIG_WAIT_MS ms, go on.")
                goMain()
            }
            viewModel.initState.collect { state ->
                when (state) {
                    AdSdk.AdInitState.Idle -> Unit
                    AdSdk.AdInitState.BlockedByPrivacyDialog -> {
                        wait.cancel()
                        // The flow may emit this state again; the flag keeps dialogs from
                        // stacking.
                        if (!privacyShown) {
                            privacyShown = true
                            showPrivacyDialog(object : PrivacyDialogBlockChain {
                                override fun runIfAccepted(block: () -> Unit) {
                                    AdLocalCache.isPrivacyAgree = true
                                    block()
                                }

                                override fun onDenied() {
                                    // Denying closes the splash without opening the main screen.
                                    finish()
                                }
                            }, AdConfigCache.isCompliant)
                        }
                    }
                    AdSdk.AdInitState.Success -> {
                        wait.cancel()
                        startSplash()
                    }
                    is AdSdk.AdInitState.Error -> {
                        wait.cancel()
                        goMain()
                    }
                }
            }
        }
    }

    private fun startSplash() {
        // Success can be collected more than once; only the first starts an ad.
        if (splashStarted) {
            return
        }
        splashStarted = true
        AdSdk.splashAdManager.splashAdState.value = SplashAdState.Loading
        AdLoaders.startSplashAd(
            activity = this,
            container = splashAdView.getContainer(),
            useFloatView = false,
            onAdLoaded = { ad ->
                adRef = WeakReference(ad)
                AdSdk.splashAdManager.splashAdState.value = SplashAdState.LoadSuccess(ad)
            },
            onAdShown = {
                AdSdk.splashAdManager.splashAdState.value = SplashAdState.Shown
                AdLocalCache.splashAdShowTime = System.currentTimeMillis()
                splashAdView.show()
            },
            onAdFinished = {
                AdSdk.splashAdManager.splashAdState.value = SplashAdState.Closed
                goMain()
            },
        )
    }

    private fun goMain() {
        // Both the timer and the ad paths can call this; the flag opens the main screen once and
        // finishes this page with it.
        if (!mainOpened) {
            mainOpened = true
            openMainActivity()
            finish()
        }
    }

    /**
     * Closed on every destroy, so the manager can show a hot splash later.
     */
    override fun onDestroy() {
        super.onDestroy()
        AdSdk.splashAdManager.splashAdState.value = SplashAdState.Closed
        // Destroying the ad here ends it even when the page closes before onAdFinished.
        adRef.get()?.destroy()
        adRef.clear()
    }

    companion object {
        const val CONFIG_WAIT_MS = 5000L
    }
}
