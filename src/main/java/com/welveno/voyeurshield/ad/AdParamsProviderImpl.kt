package com.welveno.voyeurshield.ad

import com.welveno.android.ad.core.config.AdParamsProvider
import org.koin.core.Koin
import org.koin.core.component.KoinComponent
import org.koin.core.context.GlobalContext

/**
 * Every ad id is read once, when this object is built, so Koin must already be started; a property
 * missing at that point stays empty for this instance's lifetime.
 */
class AdParamsProviderImpl : AdParamsProvider, KoinComponent {
    override fun getKoin(): Koin = GlobalContext.get()

    override val appId: String = GlobalContext.get().getProperty<String>("appId").orEmpty()
    override val splashAdId: String = GlobalContext.get().getProperty<String>("splashAd").orEmpty()
    override val feedAdId: String = GlobalContext.get().getProperty<String>("feedAd").orEmpty()
    override val rewardAdId: String = GlobalContext.get().getProperty<String>("rewardAd").orEmpty()

    /**
     * The insert id and the full-screen id come from the same property, so both always hold the
     * same value.
     */
    override val insertAdId: String = GlobalContext.get().getProperty<String>("interstitialFullAd").orEmpty()
    override val fullAdId: String = insertAdId
}
