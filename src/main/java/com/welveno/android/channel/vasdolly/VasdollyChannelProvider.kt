/*
 * Supplies the two ChannelInfoProvider values. channel is read from the APK through
 * ChannelReaderUtil. realChannel asks DeviceHelper first and falls back to channel. Both getters
 * recompute on every access.
 */
package com.welveno.android.channel.vasdolly

import android.content.Context
import android.text.TextUtils

import com.welveno.android.ad.core.config.ChannelInfoProvider
import com.welveno.android.ad.utils.DeviceHelper
import com.tencent.vasdolly.helper.ChannelReaderUtil

class VasdollyChannelProvider(private val context: Context) : ChannelInfoProvider {

    // Channel written into the APK by VasDolly; "001" when none is found
    override val channel: String
        get() = ChannelReaderUtil.getChannel(context).let {
            if (it.isNullOrBlank()) {
                "001"
            } else {
                it
            }
        }

    // Device checks take precedence over the packaged channel
    override val realChannel: String
        get() {
        DeviceHelper.init()
        // Branch order settles overlaps: a non-empty channel003Marker wins even when a match flag
        // is also set, then 001, 002 and 004 are tried in turn.
        return when {
            !TextUtils.isEmpty(DeviceHelper.channel003Marker) -> "003"
            DeviceHelper.matchesChannel001.get() -> "001"
            DeviceHelper.matchesChannel002.get() -> "002"
            DeviceHelper.matchesChannel004.get() -> "004"
            else -> channel
        }
    }
}
