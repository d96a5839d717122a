/*
 * Builds the main screen as a ViewPager2 of tab fragments bound to a TabLayout, and drives startup
 * through WorkFlows. WorkFlows calls back into showPrivacyDialog, and into onFlowComplete, which
 * starts ProtectionService. Selecting a tab restyles it, records the position in
 * TabSwitchInsertAdViewModel and may start an interstitial ad. That view model holds a per-tab
 * flag, cleared once the ad starts, so the ad is not repeated for that tab until the view model
 * resets its record.
 */
package com.welveno.voyeurshield.ui.main

import android.content.Intent
import android.os.Build
import androidx.core.content.ContextCompat
import com.welveno.android.ad.core.AdLoaders
import com.welveno.android.ad.core.PrivacyDialogBlockChain
import com.welveno.android.ad.workflow.WorkFlows
import com.welveno.android.utils.LOG
import com.welveno.voyeurshield.databinding.ActivityMainBinding
import com.welveno.voyeurshield.dialog.PrivacyDialog
import com.welveno.voyeurshield.ui.activity.ProtectionService
import com.welveno.voyeurshield.ui.base.BaseActivity
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.Koin
import org.koin.core.component.KoinComponent
import org.koin.core.context.GlobalContext

class MainActivity : BaseActivity(), WorkFlows.MainFlowCallback, KoinComponent {
    companion object {
        private const val defaultTab = 0
    }

    private lateinit var binding: ActivityMainBinding
    private lateinit var pagerAdapter: MainPagerAdapter
    private val viewModel by viewModel<TabSwitchInsertAdViewModel>()

    /**
     * KoinComponent lookups in this activity resolve against the process-wide Koin instance held
     * by GlobalContext.
     */
    override fun getKoin(): Koin = GlobalContext.get()

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun initData() {
        WorkFlows.startSimpleMainFlow(this, this)
    }

    override fun initViews() {
        ActivityMainBinding.inflate(layoutInflater).also { binding = it
        }.run {
            setContentView(root)
            pagerAdapter = MainPagerAdapter(this@MainActivity)

            // Keeping every page alive means switching tabs never recreates a fragment.
            viewPager.offscreenPageLimit = MainPagerAdapter.tabs.size
            viewPager.adapter = pagerAdapter
            // Swiping is disabled, so pages change only through tab taps.
            viewPager.isUserInputEnabled = false
            // With smoothScroll false, selecting a distant tab jumps straight to its page instead
            // of scrolling through the ones between.
            TabLayoutMediator(
                    tabLayout, viewPager,
                    true, false, MainTabConfigurationStrategy(this@MainActivity))
                .attach()

            // Registered after attach, so the listener sees the same selections the mediator
            // applies to the pager.
            tabLayout.addOnTabSelectedListener(onTabSelectedListener)
            viewPager.isUserInputEnabled = false
            // 初始化各个 tab 的样式
            repeat(MainPagerAdapter.tabs.size) { index ->
                tabLayout.getTabAt(index)?.let { styleTab(it, index == defaultTab) }
            }

            viewPager.currentItem = defaultTab
        }
    }

    private val onTabSelectedListener = object : TabLayout.OnTabSelectedListener {
        override fun onTabSelected(tab: TabLayout.Tab) {
            tab.position.also { position ->

                styleTab(tab, true  )

                LOG.d("onTabSelected $position")
                viewModel.selectedTab = position

                // A missing entry defaults to true. For example, after a fresh start, selecting
                // tab 2 finds no entry and starts the ad; onAdStarted then stores false, so
                // reselecting tab 2 skips it. If the ad never starts, the next selection tries
                // again.
                if (viewModel.tabInsertAdShown[position, true]) {
                    AdLoaders
                        .startInterstitialAd(
                            this@MainActivity,
                            onAdStarted = {
                                viewModel.tabInsertAdShown.put(position, false)
                            })
                }

            }
        }

        override fun onTabUnselected(tab: TabLayout.Tab) = styleTab(tab, false)
        override fun onTabReselected(tab: TabLayout.Tab) {}
    }

    /**
     * From Android O a service started as foreground must call startForeground shortly after
     * starting.
     */
    override fun onFlowComplete() {
        val serviceIntent = Intent(this, ProtectionService::class.java)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            ContextCompat.startForegroundService(this, serviceIntent)
        } else {
            startService(serviceIntent)
        }
    }

    override fun showPrivacyDialog(
        chainContainer: PrivacyDialogBlockChain,
        duplicated: Boolean,
    ) {
        // Accepting continues the privacy chain through runIfAccepted with an empty block;
        // refusing reports the denial to the chain.
        PrivacyDialog(this, false, {
            chainContainer.runIfAccepted {}
        }, {
            chainContainer.onDenied()
        }).dialog.show()


    }
}
