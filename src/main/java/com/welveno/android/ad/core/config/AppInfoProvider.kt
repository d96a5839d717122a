/*
 * Supplies three non-null strings that AdConfig.toString prints under appInfo.
 */
package com.welveno.android.ad.core.config

interface AppInfoProvider {
    val appName: String
    val appClient: String
    val projectId: String
}
