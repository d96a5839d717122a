/*
 * Launcher screen built on SplashAdLauncherActivity, which calls these overrides. It takes
 * dependencies from the global Koin container and shows PrivacyDialog when the base class asks.
 * Acceptance goes to chain.runIfAccepted and refusal to chain.onDenied. openMainActivity starts
 * MainActivity.
 */
package com.welveno.voyeurshield.ui

import android.content.Intent
import com.welveno.android.ad.core.PrivacyDialogBlockChain
import com.welveno.android.ad.core.splash.SplashAdLauncherActivity
import com.welveno.voyeurshield.dialog.PrivacyDialog
import org.koin.core.Koin
import org.koin.core.component.KoinComponent
import org.koin.core.context.GlobalContext

/**
 * 应用启动Activity
 */
class LauncherActivity: SplashAdLauncherActivity(), KoinComponent {
    override fun getKoin(): Koin{
        // Koin must already be started in the process, because GlobalContext.get throws when no
        // container has been started.
        return GlobalContext.get()
    }


    //开屏广告相关功能
    override fun getLayoutResId(): Int {
        return 2
    }

    //开屏广告相关功能
    override fun showPrivacyDialog(
        chain: PrivacyDialogBlockChain,
        enableChangeAppStoreUpdateConfig: Boolean
    ) {
        // The accept callback passes an empty block to runIfAccepted, so any work after acceptance
        // is left to the chain itself.
        PrivacyDialog(this, enableChangeAppStoreUpdateConfig, { chain.runIfAccepted {} }, { chain.onDenied() }).dialog.show()
    }

    //开屏广告相关功能
    override fun openMainActivity() {
        val intent = Intent(this, com.welveno.voyeurshield.ui.main.MainActivity::class.java)
        startActivity(intent)
    }



}
