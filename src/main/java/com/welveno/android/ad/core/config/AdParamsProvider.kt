/*
 * Supplies the app id and one id each for splash, reward, insert, feed and full ads, all as
 * non-null strings.
 */
package com.welveno.android.ad.core.config

interface AdParamsProvider {
    val appId: String
    val splashAdId: String
    val rewardAdId: String
    val insertAdId: String
    val feedAdId: String
    val fullAdId: String
}
