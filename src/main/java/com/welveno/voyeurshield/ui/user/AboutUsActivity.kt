/*
 * Builds an about screen that shows a version line made from a fixed version string and the
 * injected channel. It also attaches an extra-info section that opens SimpleBrowserActivity for an
 * entry with a link. The binding is set in initViews, so setListener must run after it. The
 * injected providers depend on getKoin returning the global context.
 */
package com.welveno.voyeurshield.ui.user

import androidx.lifecycle.lifecycleScope
import com.welveno.android.ad.core.config.AppInfoProvider
import com.welveno.android.ad.core.config.ChannelInfoProvider
import com.welveno.android.extrainfo.ExtraInfoLayoutMediator
import com.welveno.voyeurshield.databinding.ActivityAboutUsBinding
import com.welveno.voyeurshield.ui.SimpleBrowserActivity
import com.welveno.voyeurshield.ui.base.BaseActivity
import org.koin.core.Koin
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.koin.core.context.GlobalContext

class AboutUsActivity : BaseActivity(), KoinComponent {
    private lateinit var binding: ActivityAboutUsBinding
    override fun initListeners() {

    }

    override fun initViews() {
        binding = ActivityAboutUsBinding.inflate(layoutInflater)
        setContentView(binding.root)


    }

    override fun setListener() {
        binding.ivBack.setOnClickListener { finish() }
        val versionName = "v2.1.6"
        val channel = channelProvider.channel
        // The label text is the fixed version, then the channel from ChannelInfoProvider, then a
        // literal suffix.
        binding.tvAppVersion.text = "版本号：${versionName} ${channel} V6"
        val extraInfoMediator =
            ExtraInfoLayoutMediator(binding.extraInfoLayout)
        // It receives the activity's lifecycleScope, so coroutines it starts there are cancelled
        // when the activity is destroyed.
        extraInfoMediator.attach(
            this.lifecycleScope,
            appInfoProvider.projectId,
            appInfoProvider.appClient
        ) {
            // Entries with a null link open nothing.
            it.link?.let { url ->
                SimpleBrowserActivity.start(
                    this, url, "ICP/IP地址/域名信息备案管理系统"
                )
            }
        }
    }

    override fun getKoin(): Koin = GlobalContext.get()
    /**
     * Both providers are resolved lazily on first access, which happens in setListener, through
     * getKoin.
     */
    private val appInfoProvider: AppInfoProvider by inject()
    private val channelProvider: ChannelInfoProvider by inject()

}
