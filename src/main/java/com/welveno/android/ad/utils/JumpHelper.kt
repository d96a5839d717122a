/*
 * Routes an ad click by its type code. "1" opens the url in the in-app web view. "2" treats the
 * url as a package name and either launches that app or opens its store page. "3" hands the url to
 * any activity that handles ACTION_VIEW, and any other code does nothing. For "2", the store
 * choice depends first on the SDK config's forced-channel flag and channel, then on the device
 * brand, with installed third-party stores as fallbacks.
 */
package com.welveno.android.ad.utils

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.text.TextUtils
import android.util.Log
import android.widget.Toast
import com.welveno.android.ad.activity.AdWebViewActivity
import com.welveno.android.ad.core.AdSdk
import java.util.Locale

object JumpHelper {
    fun jump(parent: Context, type: String, url: String) {
        when (type) {
            "1" -> {
                AdWebViewActivity.start(parent, url)
            }

            "2" -> {
                // Creates the shared MarketUtils instance if none exists yet.
                if (MarketUtils.instance == null) {
                    MarketUtils.instance = MarketUtils()
                }
                try {
                    // Open the app directly when it is already installed
                    val launchIntent = parent.packageManager.getLaunchIntentForPackage(url)
                    // A non-null launch intent means the package is installed. NEW_TASK is needed
                    // because parent may be a non-Activity context.
                    if (launchIntent != null) {
                        launchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        parent.startActivity(launchIntent)
                        return
                    }
                    val config = AdSdk.getAdConfig()
                    // Without a config the channel defaults to "001", but the forced-channel
                    // branch below also requires a non-null config.
                    val channel: String? = if (config != null) config.channelInfoProvider.channel else "001"
                    val channels = HashSet<String?>()
                    channels.add("001")
                    channels.add("002")
                    channels.add("003")
                    channels.add("004")
                    channels.add("005")
                    val currentConfig = AdSdk.getAdConfig()
                    // Forced mode applies only when the config flag is set and the channel is one
                    // of the five codes. "001" opens the page in com.oppo.market, and each other
                    // code calls launchAppDetail with an empty store argument.
                    if (currentConfig != null && currentConfig.marketLinkForceUseChannel && channels.contains(channel)) {
                        if ("001" == channel) {
                            MarketUtils.launchAppDetail(parent, url, "com.oppo.market")
                            return
                        }
                        if ("002" == channel) {
                            MarketUtils.launchAppDetail(parent, url, "")
                            return
                        }
                        if ("003" == channel) {
                            MarketUtils.launchAppDetail(parent, url, "")
                            return
                        }
                        if ("004" != channel && "005" != channel) {
                            return
                        }
                        MarketUtils.launchAppDetail(parent, url, "")
                        return
                    }
                    // The brand is upper-cased, so getMarketPackage sees "OPPO" whether the device
                    // reports "oppo" or "Oppo".
                    val brand = Build.BRAND.uppercase(Locale.getDefault())
                    if (TextUtils.isEmpty(brand)) {
                        Log.e("MarketUtils", "\u6ca1\u6709\u8bfb\u53d6\u5230\u624b\u673a\u5382\u5546~~")
                        Toast.makeText(
                            parent,
                            "\u8df3\u8f6c\u5931\u8d25\uff0c\u8bf7\u5c1d\u8bd5\u8fdb\u5165\u5e94\u7528\u5546\u5e97\u4e0b\u8f7d\u5e94\u7528",
                            Toast.LENGTH_SHORT
                        ).show()
                        return
                    }
                    val marketPackage = MarketUtils.getMarketPackage(brand)
                    // When the brand maps to no store, an installed Baidu app search store wins
                    // over an installed Tencent store. If neither is installed, launchAppDetail
                    // still runs with the empty package.
                    if (marketPackage.isEmpty()) {
                        if (MarketUtils.isAppInstalled(parent, "com.baidu.appsearch")) {
                            MarketUtils.launchAppDetail(parent, url, "com.baidu.appsearch")
                            return
                        }
                        if (MarketUtils.isAppInstalled(parent, "com.tencent.android.qqdownloader")) {
                            MarketUtils.launchAppDetail(parent, url, "com.tencent.android.qqdownloader")
                            return
                        }
                    }
                    MarketUtils.launchAppDetail(parent, url, marketPackage)
                } catch (e: ActivityNotFoundException) {
                    Log.e("MarketUtils", "\u8981\u8df3\u8f6c\u7684\u5e94\u7528\u5e02\u573a\u4e0d\u5b58\u5728!")
                    Toast.makeText(
                        parent,
                        "\u8df3\u8f6c\u5931\u8d25\uff0c\u8bf7\u5c1d\u8bd5\u8fdb\u5165\u5e94\u7528\u5546\u5e97\u4e0b\u8f7d\u5e94\u7528",
                        Toast.LENGTH_SHORT
                    ).show()
                } catch (e: Exception) {
                    Log.e("MarketUtils", "" + e.message)
                    Toast.makeText(
                        parent,
                        "\u8df3\u8f6c\u5931\u8d25\uff0c\u8bf7\u5c1d\u8bd5\u8fdb\u5165\u5e94\u7528\u5546\u5e97\u4e0b\u8f7d\u5e94\u7528",
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }

            "3" -> {
                val browserUrl = "" + url
                val intent = Intent(Intent.ACTION_VIEW)
                intent.data = Uri.parse(browserUrl)
                // A missing handler activity is only logged here, with no toast, unlike type "2".
                try {
                    parent.startActivity(intent)
                } catch (e: ActivityNotFoundException) {
                    Log.e("JumpHelper", "" + e.message)
                }
            }

            else -> {}
        }
    }
}
