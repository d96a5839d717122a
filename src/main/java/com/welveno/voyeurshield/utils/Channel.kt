/*
 * Exposes a shared ChannelInfoProvider from Koin, resolved on first access under a lock and reused
 * afterwards.
 */
package com.welveno.voyeurshield.utils

import com.welveno.android.ad.core.config.ChannelInfoProvider
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class Channel: KoinComponent {
    companion object {
        val channelInfoLazy: Lazy<ChannelInfoProvider> =
            Channel().inject(mode = LazyThreadSafetyMode.SYNCHRONIZED)
    }
}
