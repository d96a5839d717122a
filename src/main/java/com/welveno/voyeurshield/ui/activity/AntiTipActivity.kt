/*
 * Shows a tip screen whose only action is the back button. binding is inflated in initViews and
 * read in initData, so initViews must run first, and initListeners registers nothing.
 */
package com.welveno.voyeurshield.ui.activity

import com.welveno.voyeurshield.databinding.ActivityAntiTipBinding
import com.welveno.voyeurshield.ui.base.BaseActivity
import org.koin.core.Koin
import org.koin.core.component.KoinComponent
import org.koin.core.context.GlobalContext

class AntiTipActivity : BaseActivity(),KoinComponent {
    companion object {
        const val defaultCode = 0

    }

    private lateinit var binding: ActivityAntiTipBinding

    override fun getKoin(): Koin = GlobalContext.get()

    override fun initListeners() {
    }

    override fun initViews() {
        binding = ActivityAntiTipBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun initData() {
        binding.ivBack.setOnClickListener { onBack() }
    }
}
