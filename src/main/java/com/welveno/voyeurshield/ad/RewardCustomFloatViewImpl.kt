/*
 * Supplies the floating tip view for rewarded ads. inflateView builds the layout and keeps its
 * binding, and bindView later fills the tip text with the current business id from AdConfigCache.
 */
package com.welveno.voyeurshield.ad

import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.welveno.android.ad.core.config.RewardCustomFloatView
import com.welveno.android.ad.repository.localcache.AdConfigCache
import com.welveno.voyeurshield.databinding.DialogRewardVideoTipBinding

class RewardCustomFloatViewImpl : RewardCustomFloatView {
    private lateinit var binding: DialogRewardVideoTipBinding

    override fun inflateView(inflater: LayoutInflater): FrameLayout {
        DialogRewardVideoTipBinding.inflate(inflater).let {
            binding = it
            return it.root
        }
    }

    /**
     * Must run after inflateView, because binding is lateinit and reading it earlier throws; the
     * view argument is not used.
     */
    override fun bindView(view: View) {
        binding.mustTipTv.text = "奖励申请中(${AdConfigCache.businessId})...请勿退出"
    }

}
