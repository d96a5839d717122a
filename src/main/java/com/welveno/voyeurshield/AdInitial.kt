/*
 * Holds the ad SDK's configuration pieces: the umeng key is read from Koin's global properties
 * when the object is built, so Koin must already be started, while the five providers and views
 * resolve from Koin lazily on first read.
 */
package com.welveno.voyeurshield

import com.welveno.android.ad.core.config.AdParamsProvider
import com.welveno.android.ad.core.config.AppInfoProvider
import com.welveno.android.ad.core.config.ChannelInfoProvider
import com.welveno.android.ad.core.config.RewardCustomFloatView
import com.welveno.android.ad.core.splash.SplashAdView
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.koin.core.context.GlobalContext

class AdInitial : KoinComponent {

    /**
     * Null when no property has this key; App turns that into an empty string with orEmpty.
     */
    val umengKey: String? = GlobalContext.get().getProperty("umengKey")
    val appInfoProvider: AppInfoProvider by inject()
    val adParamsProvider: AdParamsProvider by inject()
    val splashAdView: SplashAdView by inject()
    val rewardCustomFloatView: RewardCustomFloatView by inject()
    val channelInfoProvider: ChannelInfoProvider by inject()

}
