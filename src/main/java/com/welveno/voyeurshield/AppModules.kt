/*
 * Declares the Koin modules that wire the app's shared objects, and appModule pulls them all in
 * through includes so loading that one module registers everything. Bindings are created when
 * first requested. The Coil loader resolves an OkHttpClient and Context from the graph, so both
 * must be registered by then. The token and deviceId helpers let RequestSignInterceptor, which
 * receives the Koin scope itself, read the signing values.
 */
package com.welveno.voyeurshield

import android.content.Context
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.lifecycleScope
import coil.ImageLoader
import coil.decode.GifDecoder
import coil.decode.VideoFrameDecoder
import com.welveno.android.ad.core.config.AdParamsProvider
import com.welveno.android.ad.core.config.AppInfoProvider
import com.welveno.android.ad.core.config.ChannelInfoProvider
import com.welveno.android.ad.core.config.RewardCustomFloatView
import com.welveno.android.ad.core.splash.SplashAdView
import com.welveno.android.channel.vasdolly.VasdollyChannelProvider
import com.welveno.android.repository.datastore.AppDataStore
import com.welveno.android.repository.datastore.UserDataStore
import com.welveno.android.repository.repositoryModule
import com.welveno.voyeurshield.ad.AdParamsProviderImpl
import com.welveno.voyeurshield.ad.AppInfoProviderImpl
import com.welveno.voyeurshield.ad.RewardCustomFloatViewImpl
import com.welveno.voyeurshield.ad.SplashAdViewImpl
import com.welveno.voyeurshield.dialog.PrivacyDialogFlavorDelegate
import com.welveno.voyeurshield.dialog.PrivacyDialogFlavorDelegateImpl
import com.welveno.voyeurshield.dialog.VipDialog
import com.welveno.voyeurshield.dialog.VipDialogImpl
import com.welveno.voyeurshield.ui.main.TabSwitchInsertAdViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import org.koin.androidx.viewmodel.dsl.viewModelOf
import org.koin.core.scope.Scope
import org.koin.dsl.module

/**
 * Koin依赖注入模块
 */

/** 全局CoroutineScope */
val coroutineScopeModule = module {
    single<CoroutineScope> {
        // The process lifecycle scope lasts as long as the process, so work launched on it
        // outlives any single screen.
        ProcessLifecycleOwner.get().lifecycleScope
    }
}

/** 网络 */
val interceptorModule = module {
    // Passing the Koin scope lets the interceptor resolve data stores only when a request is
    // signed.
    single<Interceptor> { RequestSignInterceptor(this) }
}

/** Coil */
val coilModule = module {
    single<ImageLoader> {
        // Reuses the registered client instead of building a separate one for images.
        val okHttpClient = get<OkHttpClient>()
        // Server cache headers are ignored, and up to 10 bitmap decodes may run in parallel.
        ImageLoader.Builder(get<Context>())
            .okHttpClient(okHttpClient)
            .components {
                add(GifDecoder.Factory())
                // Lets video files load as a still frame.
                add(VideoFrameDecoder.Factory())
            }
            .respectCacheHeaders(false)
            .bitmapFactoryMaxParallelism(10)
            .build()
    }
}

/** 广告 */
val adModule = module {
    // 广告加载所需的包信息
    single<AppInfoProvider> { AppInfoProviderImpl(get()) }
    // 广告参数
    single<AdParamsProvider> { AdParamsProviderImpl() }
    // 开屏广告
    single<SplashAdView> { SplashAdViewImpl() }
    // 激励视频自定义浮层
    single<RewardCustomFloatView> { RewardCustomFloatViewImpl() }
    // 获取渠道信息模块
    single<ChannelInfoProvider> { VasdollyChannelProvider(get()) }
}

/** 请求拦截器签名所需的token与设备id */
internal suspend inline fun Scope.token(): String? = get<UserDataStore>().tokenFlow.first()
/**
 * Like token(), this suspends, so callers must be in a coroutine; token() takes only the current
 * flow value and may return null.
 */
internal suspend inline fun Scope.deviceId(): String = get<AppDataStore>().getDeviceId()

val viewModelModule = module {
    // Constructor arguments are resolved from the graph.
    viewModelOf(::TabSwitchInsertAdViewModel)
}

val flavorModule = module {
    // A factory builds a new delegate on every injection.
    factory<PrivacyDialogFlavorDelegate> { PrivacyDialogFlavorDelegateImpl() }
}

val appModule = module {

    // Single definitions keep one lazily created instance.
    single { AdInitial() }

    single { AppInitial() }

    single<VipDialog> { VipDialogImpl() }

    includes(
        coroutineScopeModule,
        coilModule,
        adModule,
        interceptorModule,
        repositoryModule,
        viewModelModule,
        flavorModule
    )
}
