package com.welveno.voyeurshield.ad

import com.welveno.android.ad.core.config.AdParamsProvider
import org.koin.core.Koin
import org.koin.core.component.KoinComponent
import org.koin.core.context.GlobalContext

/**
 * Every ad id is read once, when this object is built, so Koin must already be started; a property
 * missing at that point stays null for this instance's lifetime.
 */
class AdParamsProviderImpl : AdParamsProvider, KoinComponent {
    override fun getKoin(): Koin = GlobalContext.get()

    private val appId: String? = GlobalContext.get().getProperty<String>("appId")
    private val interstitialFullAd: String? = GlobalContext.get().getProperty<String>("interstitialFullAd")
    private val splashAd: String? = GlobalContext.get().getProperty<String>("splashAd")
    private val feedAd: String? = GlobalContext.get().getProperty<String>("feedAd")
    private val rewardAd: String? = GlobalContext.get().getProperty<String>("rewardAd")

    /**
     * The insert id and the full-screen id come from the same property, so both calls always
     * return the same value.
     */
    override fun getInsertAdId(): String? {
        return interstitialFullAd
    }

    override fun getAppId(): String? {
        return appId
    }

    override fun getSplashAdId(): String? {
        return splashAd
    }

    override fun getFeedAdId(): String? {
        return feedAd
    }

    override fun getFullAdId(): String? {
        return interstitialFullAd
    }

    override fun getRewardAdId(): String? {
        return rewardAd
    }
}
