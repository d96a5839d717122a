/*
 * Boots the ad stack once per process. init stores the config and sets up native libraries,
 * logging, local storage and network watching, then loads the offline loop config and the ad
 * switch on the app scope. Once the switch loads and the privacy rule allows, it calls preInit to
 * configure and start the mediated TTAdSdk. initState ties the steps together: the start callback
 * sets Success or Error, the privacy branch may set BlockedByPrivacyDialog, and a collector
 * attaches the splash manager on Success. init must run before preInit or getAdConfig, since both
 * read the lateinit config.
 */
package com.welveno.android.ad.core

import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.bytedance.sdk.openadsdk.TTAdConfig
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.TTCustomController
import com.bytedance.sdk.openadsdk.mediation.init.MediationConfig
import com.bytedance.sdk.openadsdk.mediation.init.MediationConfigUserInfoForSegment
import com.welveno.android.ad.core.config.AdConfig
import com.welveno.android.ad.core.splash.SplashAdManager
import com.welveno.android.ad.network.Result
import com.welveno.android.ad.repository.ReportHelper
import com.welveno.android.ad.repository.Repositories
import com.welveno.android.ad.repository.localcache.AdConfigCache
import com.welveno.android.ad.repository.localcache.AdLocalCache
import com.welveno.android.ad.repository.model.AdConfigBean
import com.welveno.android.ad.utils.AdLog
import com.welveno.android.ad.utils.AdLog.logDebug
import com.welveno.android.ad.utils.AdLog.logWarn
import com.welveno.android.ad.utils.NetworkUtils
import timber.log.Timber
import com.welveno.android.sysinfo.CpuDataNativeProvider
import com.tencent.mmkv.MMKV
import com.umeng.analytics.MobclickAgent
import com.umeng.commonsdk.UMConfigure
import com.umeng.commonsdk.listener.OnGetOaidListener
import java.util.Collections
import java.util.UUID
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch

object AdSdk {
    /**
     * Set true while preInit is underway and cleared by either start callback, so repeated preInit
     * calls during a pending start return early.
     */
    var preInitializing = false
    lateinit var appContext: Context

    /**
     * A random UUID created on first access and held only in memory, so it differs on each process
     * launch; it is passed to the mediation config as the publisher device id.
     */
    val mAndroidId by lazy {
        UUID.randomUUID().toString()
    }

    /**
     * Coroutine scope tied to the process lifecycle owner; every background job in this object
     * launches in it.
     */
    val appScope by lazy {
        ProcessLifecycleOwner.get().lifecycleScope
    }

    /**
     * Registered for activity lifecycle callbacks in init, but added as a process lifecycle
     * observer only after initState reaches Success.
     */
    internal val splashAdManager by lazy {
        SplashAdManager()
    }


    /**
     * Starts as Idle. It moves to Success or Error from the TTAdSdk start callback, or to
     * BlockedByPrivacyDialog when the switch loads but privacy is neither agreed nor exempt.
     */
    val initState =
        MutableStateFlow<AdInitState>(AdInitState.Idle)


    fun getAdConfig(): AdConfig {
        // The ::_adConfig.isInitialized check reads the lateinit state without triggering its
        // exception, so callers before init get IllegalAccessException instead.
        if (::_adConfig.isInitialized) {
            return _adConfig
        }
        throw IllegalAccessException("you can not access adConfig before init")
    }

    /**
     * Both conditions must hold: initState is Success and TTAdSdk itself reports ready.
     */
    val isInitialized: Boolean
        get() = initState.value == AdInitState.Success && TTAdSdk.isSdkReady()

    /**
     * Suspends until an OAID is known. A cached non-empty value resumes at once; otherwise
     * UMConfigure.getOaid is asked, and whatever it returns, including null or empty, resumes the
     * caller. Only non-empty results are written to AdLocalCache, so a failed lookup is tried
     * again on the next call.
     */
    suspend fun getOaidFromUM(context: Context): String? {
        return suspendCoroutine { continuation ->
            logDebug("CJAdSdk.Init", "start to load oaid from UM.")
            val st = System.currentTimeMillis()
            if (AdLocalCache.oaid.isEmpty()) {
                UMConfigure.getOaid(context, object : OnGetOaidListener {
                    override fun onGetOaid(oaid: String?) {
                        if (!oaid.isNullOrEmpty()) {
                            AdLocalCache.oaid = oaid
                            logDebug(
                                "CJAdSdk.Init",
                                "load oaid success from UM, value : $oaid, cost ${System.currentTimeMillis() - st}"
                            )
                        }
                        // Resumes even on null or empty so callers can fall back to another
                        // source; suspendCoroutine allows only one resume, so the listener must
                        // fire once.
                        continuation.resume(oaid)
                    }
                })
            } else {
                logDebug(
                    "CJAdSdk.Init",
                    "local oaid exist , value : ${AdLocalCache.oaid}, cost ${System.currentTimeMillis() - st}"
                )
                continuation.resume(AdLocalCache.oaid)
            }
        }

    }

    /**
     * When true, isAdEnabled reports false regardless of the blacklist flag.
     */
    var disabled = false

    private lateinit var _adConfig: AdConfig

    val adImageLoader: AdImageLoader by lazy {
        GlideImageLoader()
    }


    /**
     * Configures and starts TTAdSdk, resolves the OAID in the background for reporting, and
     * initializes UMConfigure if it is not yet set up. Returns at once if the SDK is ready or a
     * start is pending.
     */
    fun preInit(context: Context, config: AdConfig) {
        if (isInitialized || preInitializing) {
            return
        }
        preInitializing = true
        logDebug("CJAdSdk.Init", "preInitGroMore.")
        val segment = MediationConfigUserInfoForSegment()
        // User id and channel from the config form the segment info attached to the mediation
        // config below.
        segment.setUserId(config.userIdProvider.userId)
        segment.setChannel(config.channelInfoProvider.channel)
        TTAdSdk.init(
            context,
            TTAdConfig.Builder()
                .appId(config.adParamsProvider.appId)
                .appName(config.appInfoProvider.appName)
                .debug(false)
                .useMediation(true)
                .directDownloadNetworkType(2, 3, 5, 4, 1, 6)
                .titleBarTheme(1)
                .customController(object : TTCustomController() {
                    // Phone state and app list access are both reported to the SDK as not allowed.
                    override fun isCanUsePhoneState(): Boolean {
                        return false
                    }

                    override fun alist(): Boolean {
                        return false
                    }

                    override fun userPrivacyConfig(): MutableMap<String, Any> {
                        //设置是否允许sdk广告检测本应用程序中的其他应用运行
                        return Collections.singletonMap<String, Any>(
                            "installUninstallListen",
                            "0"
                        )
                    }
                })
                .allowShowNotify(true) //允许弹出通知消息
                .setMediationConfig(
                    MediationConfig.Builder()
                        .setMediationConfigUserInfoForSegment(segment)
                        .setOpenAdnTest(false)
                        .setPublisherDid(mAndroidId)
                        .setHttps(true)
                        .build()
                )
                .build()
        )
        logDebug("CJAdSdk.Init", "start init sdk with config $config .")
        // start is called only when the SDK is not yet ready; its callback both publishes the
        // outcome through initState and clears preInitializing.
        if (!isInitialized) {
            logDebug("CJAdSdk.Init", "startInitGroMore.")
            TTAdSdk.start(object : TTAdSdk.Callback {
                override fun success() {
                    logDebug("CJAdSdk.Init", "gromore init success.")
                    initState.value = AdInitState.Success
                    preInitializing = false
                }

                override fun fail(code: Int, msg: String?) {
                    logDebug("CJAdSdk.Init", "gromore init failed.")
                    initState.value = AdInitState.Error(code, msg)
                    preInitializing = false
                }
            })
        }

        // For every channel except "004", the OAID is resolved here on IO; for "004", adSwitchFlow
        // resolves it instead before loading the V5 switch.
        if (_adConfig.channelInfoProvider.channel != "004") {
            appScope.launch(Dispatchers.IO) {
                // UMConfigure is tried first; only a null or empty result falls through to
                // OaidHelper, which is given the config's accessPem.
                var oaid = getOaidFromUM(context)
                if (oaid.isNullOrEmpty()) {
                    oaid = suspendCoroutine { cont ->
                        logDebug("CJAdSdk.Init", "start to load oaid from SDK.")
                        val st = System.currentTimeMillis()
                        if (AdLocalCache.oaid.isEmpty()) {
                            OaidHelper(object : OaidHelper.AppOaidCallBack {
                                override fun onOaidResult(oaid: String?) {
                                    if (!oaid.isNullOrEmpty()) {
                                        AdLocalCache.oaid = oaid
                                        logDebug(
                                            "CJAdSdk.Init",
                                            "load oaid success from SDK, value : $oaid, cost ${System.currentTimeMillis() - st}"
                                        )
                                    }
                                    cont.resume(oaid)
                                }
                            }).getDeviceIds(context, config.accessPem)
                        } else {
                            logDebug(
                                "CJAdSdk.Init",
                                "local oaid exist , value : ${AdLocalCache.oaid}, cost ${System.currentTimeMillis() - st}"
                            )
                            cont.resume(AdLocalCache.oaid)
                        }
                    }

                }
                // Device and launch reports are sent only when some source produced an OAID;
                // otherwise nothing is reported from here.
                if (!oaid.isNullOrEmpty()) {
                    ReportHelper.updateOaid(oaid)
                    ReportHelper.reportDevice()
                    ReportHelper.reportLaunch()
                }
            }

        }
        // Guarded by UMConfigure.isInit, so repeated preInit calls do not initialize analytics
        // twice. The app key and channel come from the stored config.
        if (!UMConfigure.isInit) {
            logDebug("CJAdSdk.Init", "init umeng sdk.")
            UMConfigure.init(
                context,
                getAdConfig().umengAppKey,
                getAdConfig().channelInfoProvider.channel,
                UMConfigure.DEVICE_TYPE_PHONE,
                ""
            )
            // 设置（autoTrack）之情况下自动采集所有 Fragment 和 Activity 的页面访问，不需要再打开或关闭统计才能统计，
            MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
            logDebug("CJAdSdk.Init", "umeng sdk init success.")
        }
    }

    /**
     * Picks the switch source by channel. "004" waits for the UM OAID, reports the device if one
     * exists, and passes the OAID, possibly empty, to the V5 endpoint. Every other channel uses V4
     * without an OAID.
     */
    private suspend fun adSwitchFlow(context: Context): Flow<Result<AdConfigBean>> {
        return if (_adConfig.channelInfoProvider.channel != "004") {
            Repositories.adRepository.loadAdSwitchV4()
        } else {
            val oaid = getOaidFromUM(context).orEmpty()
            if (oaid.isNotEmpty()) {
                ReportHelper.updateOaid(oaid)
                ReportHelper.reportDevice()
            }
            Repositories.adRepository.loadAdSwitchV5(oaid)
        }
    }

    /**
     * Must be called with the application before anything reads appContext or the config. Native
     * libraries load first, then logging, then MMKV and AdLocalCache, which must be ready before
     * the cache-backed flows below are read.
     */
    fun init(application: Application, adConfig: AdConfig) {
        appContext = application.applicationContext
        System.loadLibrary("msaoaidsec")

        System.loadLibrary("cpuinfo-libs")
        CpuDataNativeProvider.initLibrary()

        Timber.plant(AdLog.adMainLogger)
        logDebug("CJAdSdk.Init", "AdSdk init start.")
        _adConfig = adConfig
        logDebug("CJAdSdk.Init", "init MMKV.")
        // MMKV must be initialized before AdLocalCache.init, which runs next.
        MMKV.initialize(application)
        AdLocalCache.init()
        logDebug("CJAdSdk.Init", "init NetworkUtils.")
        val connectivityManager = application.applicationContext.getSystemService(
            Context.CONNECTIVITY_SERVICE
        ) as ConnectivityManager
        // NetworkUtils receives callbacks for networks that have internet capability over either
        // cellular or Wi-Fi.
        connectivityManager.registerNetworkCallback(
            NetworkRequest.Builder().addCapability(
                NetworkCapabilities.NET_CAPABILITY_INTERNET
            ).addTransportType(
                NetworkCapabilities.TRANSPORT_CELLULAR
            ).addTransportType(
                NetworkCapabilities.TRANSPORT_WIFI
            ).build(), NetworkUtils
        )
        //加载离线后台配置
        appScope.launch {
            logDebug("CJAdSdk.Init", "start to loadAdLoopConfig ")
            // The result is only logged; a failure here does not stop the rest of init.
            val result = Repositories.adRepository.loadAdLoopConfig()
            if (result is Result.Success) {
                logDebug("CJAdSdk.Init", "loadAdLoopConfig success")
            } else if (result is Result.Error) {
                logDebug(
                    "CJAdSdk.Init",
                    "loadAdLoopConfig error, code ${result.error.errorCode}, msg ${result.error.errorMessage}"
                )
            }
        }
        //加载广告开关和黑白名单
        appScope.launch {
            // combine emits whenever either flow emits, once both have emitted at least once. A
            // later change in privacy agreement therefore reruns the branch below with the latest
            // switch result, and preInit's own guard stops repeated starts.
            val  adFlow = adSwitchFlow(application)
            val  privacyFlow = AdLocalCache.privacyAgreeFlow
            combine(adFlow,privacyFlow) { result, privacy ->
                Pair(privacy,result)
            }.collect { (privacy,result) ->
                if (result is Result.Success) {
                    // Only Success results act. Agreement, or an environment not flagged
                    // compliant, leads to preInit; a compliant environment without agreement sets
                    // BlockedByPrivacyDialog instead.
                    logDebug(
                        "CJAdSdk.Init",
                        "ad switch load success, privacy agreed $privacy "
                    )
                    //是否同意隐私协议
                    if (privacy) {
                        preInit(application, adConfig)
                    } else if (AdConfigCache.isCompliant) {
                        // 如果是需要合规的环境，并且没有同意政策，拦住启动屏广告
                        initState.value = AdInitState.BlockedByPrivacyDialog
                    } else {
                        preInit(application, adConfig)
                    }
                }
            }
        }

        // Registered right away, so it receives activity events even before the SDK is ready.
        application.registerActivityLifecycleCallbacks(splashAdManager)

        appScope.launch {
            // Collects for the scope's lifetime. Each time initState becomes Success, the splash
            // manager is added as a process lifecycle observer; Error messages are logged as
            // warnings.
            initState.collect {
                if (it is AdInitState.Success) {
                    logDebug("CJAdSdk.Init", "AdSdk init success. ")
                    ProcessLifecycleOwner.get().lifecycle.addObserver(splashAdManager)
                } else if (it is AdInitState.Error) {
                    logWarn("CJAdSdk.Init", it.msg)
                }
            }
        }

    }

    /**
     * Init states published on initState; Error carries the TTAdSdk failure code and message.
     */
    sealed interface AdInitState {
        data object Idle : AdInitState
        data object Success : AdInitState

        data object BlockedByPrivacyDialog : AdInitState
        data class Error(val code: Int, val msg: String?) : AdInitState
    }

    /**
     * True only when neither the local disabled flag nor the cached blacklist flag is set; it does
     * not check whether the SDK is initialized.
     */
    val isAdEnabled: Boolean
        get() = !(disabled || AdConfigCache.isBlack)


}
