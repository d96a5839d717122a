/*
 * Gathers the providers, views and key that the ad code is configured with, and gives value-based
 * equality, hashing and a multi-line text summary. Five constructor values are passed in and three
 * more are fixed. Only rewardCustomFloatView may be null. equals and hashCode cover the same nine
 * properties, so two configs built from equal arguments are equal and hash alike. toString reads
 * through the providers, so its text reflects their values at the time it is called.
 */
package com.welveno.android.ad.core.config

import com.welveno.android.ad.core.splash.SplashAdView

class AdConfig(
    val appInfoProvider: AppInfoProvider,
    val adParamsProvider: AdParamsProvider,
    val channelInfoProvider: ChannelInfoProvider,
    val splashAdView: SplashAdView,
    val rewardCustomFloatView: RewardCustomFloatView?,
    val umengAppKey: String,
) {
    /**
     * Not a constructor parameter, so every instance gets the Empty provider, whose userId is "".
     */
    val userIdProvider: UserIdProvider = UserIdProvider.Empty
    /**
     * This constant is the same on every instance, but equals, hashCode and toString still include
     * it.
     */
    val accessPem: String = "com.tcyn.voyeurshield.cert.pem"
    val marketLinkForceUseChannel: Boolean = false

    /**
     * Providers are compared with their own equals. Implementations that don't override it match
     * only when both configs hold the same object.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AdConfig) return false

        if (appInfoProvider != other.appInfoProvider) return false
        if (adParamsProvider != other.adParamsProvider) return false
        if (userIdProvider != other.userIdProvider) return false
        if (channelInfoProvider != other.channelInfoProvider) return false
        if (splashAdView != other.splashAdView) return false
        if (rewardCustomFloatView != other.rewardCustomFloatView) return false
        if (accessPem != other.accessPem) return false
        if (umengAppKey != other.umengAppKey) return false
        if (marketLinkForceUseChannel != other.marketLinkForceUseChannel) return false

        return true
    }

    /**
     * This uses the usual 31-multiplier fold over the same properties that equals checks, so equal
     * configs give equal hashes. A null rewardCustomFloatView adds 0.
     */
    override fun hashCode(): Int {
        var result = appInfoProvider.hashCode()
        result = 31 * result + adParamsProvider.hashCode()
        result = 31 * result + userIdProvider.hashCode()
        result = 31 * result + channelInfoProvider.hashCode()
        result = 31 * result + splashAdView.hashCode()
        result = 31 * result + (rewardCustomFloatView?.hashCode() ?: 0)
        result = 31 * result + accessPem.hashCode()
        result = 31 * result + umengAppKey.hashCode()
        result = 31 * result + marketLinkForceUseChannel.hashCode()
        return result
    }

    /**
     * Prints appInfo, adParams, channelInfo, accessPem, marketLinkForceUseChannel and umengAppKey
     * on separate lines. It leaves out userIdProvider, splashAdView and rewardCustomFloatView.
     */
    override fun toString(): String {
        return StringBuilder().apply {
            append("appInfo ==>  ")
            append("appName: ${appInfoProvider.appName}, ")
            // The version shown is this literal text and is not read from any provider.
            append("version : 2.1.6, ")
            append("appClient: ${appInfoProvider.appClient}, ")
            append("projectId: ${appInfoProvider.projectId}")
            appendLine()

            append("adParams ==> ")
            append("appId: ${adParamsProvider.appId}, ")
            append("splashAdId, ${adParamsProvider.splashAdId}, ")
            append("rewardAdId: ${adParamsProvider.rewardAdId}, ")
            append("insertAdId: ${adParamsProvider.insertAdId}, ")
            append("feedAdId: ${adParamsProvider.feedAdId}, ")
            append("fullAdId: ${adParamsProvider.fullAdId}")
            append("{}")
            appendLine()

            append("channelInfo ==> ")
            append("channel: ${channelInfoProvider.channel}, ")
            append("realChannel: ${channelInfoProvider.realChannel}")
            appendLine()

            append("accessPem ==> ${accessPem}")
            appendLine()

            append("marketLinkForceUseChannel ==> ${marketLinkForceUseChannel}")
            appendLine()

            append("umengAppKey ==> $umengAppKey")
        }.toString()
    }
}
