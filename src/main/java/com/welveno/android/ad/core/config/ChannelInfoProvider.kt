/*
 * Supplies channel and realChannel strings, which AdConfig.toString prints on one line.
 */
package com.welveno.android.ad.core.config

interface ChannelInfoProvider {
    val channel: String
    val realChannel: String
}
