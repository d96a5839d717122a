package com.welveno.android.ad.utils

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri

class MarketUtils {
    companion object {
        var instance: MarketUtils? = null

        /**
         * Opens the app's page in a market; with an empty market package the system picks one.
         */
        fun launchAppDetail(context: Context, appPkg: String, marketPkg: String) {
            // appPkg goes into the uri as given, without encoding.
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$appPkg"))
            if (marketPkg.isNotEmpty()) {
                intent.setPackage(marketPkg)
            }
            // FLAG_ACTIVITY_NEW_TASK lets a Context that isn't an Activity start it.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }

        /**
         * The app market of a phone brand, "" for a brand without one.
         */
        fun getMarketPackage(brand: String): String = when (brand) {
            "HUAWEI", "HONOR" -> "com.huawei.appmarket"
            "OPPO", "ONEPLUS", "REALME" -> "com.oppo.market"
            "VIVO" -> "com.bbk.appstore"
            "XIAOMI", "REDMI" -> "com.xiaomi.market"
            "MEIZU" -> "com.meizu.mstore"
            "SAMSUNG" -> "com.sec.android.app.samsungapps"
            else -> ""
        }

        fun isAppInstalled(context: Context, pkg: String): Boolean = try {
            // Flags of 0 only test presence. On Android 11 and later, a package hidden from this
            // app by package visibility also reads as not installed.
            context.packageManager.getPackageInfo(pkg, 0)
            true
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }
    }
}
