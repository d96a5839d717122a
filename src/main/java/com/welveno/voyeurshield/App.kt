/*
 * Serves as the process's Application: it starts Koin with three property files and appModule,
 * then reads AppInitial's ad pieces to start AdSdk. It makes AppInitial the default
 * uncaught-exception handler, sets up toasts, starts guest login in the background and loads
 * OpenCV. Both injected fields are lazy, so nothing may read them before startKoin runs.
 */
package com.welveno.voyeurshield

import android.app.Application
import coil.ImageLoader
import coil.ImageLoaderFactory
import com.welveno.android.ad.core.AdSdk
import com.welveno.android.ad.core.config.AdConfig
import com.welveno.voyeurshield.utils.toast.ToastStore
import com.qmuiteam.qmui.arch.QMUISwipeBackActivityManager
import org.koin.android.ext.koin.androidContext
import org.koin.android.ext.koin.androidFileProperties
import org.koin.android.logger.AndroidLogger
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import org.koin.core.component.inject
import org.koin.core.context.startKoin
import org.koin.core.logger.Level
import org.opencv.android.OpenCVLoader
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class App : Application(), ImageLoaderFactory, KoinComponent {

    companion object {
        /**
         * Assigned in onCreate, so after startup getInstance returns the running Application
         * rather than building a new one.
         */
        private lateinit var instance: App
        @Synchronized
        fun getInstance(): App {
            if (!::instance.isInitialized) {
                instance = App()
            }
            return instance
        }
    }


    private val appInitial: AppInitial by inject()
    private val imageLoader: ImageLoader by inject()

    /**
     * Coil asks for its loader here and gets the Koin singleton; this works only once onCreate has
     * started Koin.
     */
    override fun newImageLoader(): ImageLoader = imageLoader

    override fun onCreate() {
        super.onCreate()

        //app 环境
        startKoin {
            logger(AndroidLogger(Level.DEBUG))
            androidContext(this@App)
            // Property files supply values such as umengKey, which AdInitial reads through
            // GlobalContext.
            androidFileProperties("ad.properties")
            androidFileProperties("project.properties")
            androidFileProperties("host.properties")
            modules(appModule)
        }

        instance = this

        //增加activity滑动返回
        QMUISwipeBackActivityManager.init(this)

        // This is the first read of appInitial, so Koin resolves it at this point, after
        // startKoin.
        AdSdk.init(
            this, AdConfig(
                appInitial.adInitial.appInfoProvider,
                appInitial.adInitial.adParamsProvider,
                appInitial.adInitial.channelInfoProvider,
                appInitial.adInitial.splashAdView,
                appInitial.adInitial.rewardCustomFloatView,
                appInitial.adInitial.umengKey.orEmpty()
            )
        )

        AdSdk.disabled = false

        //初始化异常处理类
        Thread.setDefaultUncaughtExceptionHandler(appInitial)

        ToastStore.appContext = this

        appInitial.initToast(ToastStore.defaultConfig)

        // Guest login, once per process: stores the token and sets the VIP state from the backend.
        get<CoroutineScope>().launch { appInitial.guestLogin() }

        // 初始化Opencv
        OpenCVLoader.initDebug()
    }
}
