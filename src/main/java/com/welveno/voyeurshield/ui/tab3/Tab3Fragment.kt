/*
 * Shows a tab whose layout is inflated in onCreateView and then used by lazyLoad and setListener,
 * so both must run after the view exists. lazyLoad fills the ad container with a feed ad. One
 * button opens AntiListenActivity only from inside a reward-ad callback, while the other opens
 * AntiTipActivity directly.
 */
package com.welveno.voyeurshield.ui.tab3

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.welveno.android.ad.core.AdLoaders
import com.welveno.voyeurshield.databinding.FragmentTab3Binding
import com.welveno.voyeurshield.extensions.onClick
import com.welveno.voyeurshield.ui.activity.AntiListenActivity
import com.welveno.voyeurshield.ui.activity.AntiTipActivity
import com.welveno.voyeurshield.ui.base.BaseFragment
import kotlinx.coroutines.launch
import org.koin.core.Koin
import org.koin.core.component.KoinComponent
import org.koin.core.context.GlobalContext

class Tab3Fragment : BaseFragment(), KoinComponent {
    /**
     * Assigned only in onCreateView; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mDataBinding: FragmentTab3Binding
    override fun initData() {
        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                launch {
                }
            }
        }
    }

    override fun initViews() {

    }

    override fun lazyLoad() {
        // Puts the feed ad into the flAd container from the binding.
        AdLoaders.startFeedAd(requireActivity(), mDataBinding.flAd)
    }

    override fun setListener() {
        mDataBinding.ivAntiMonitor.onClick {
            // The navigation sits inside the callback, so AntiListenActivity starts only when
            // AdLoaders calls that lambda.
            AdLoaders.startRewardAd(requireActivity()){
                startActivity(Intent(activity, AntiListenActivity::class.java))
            }
        }

        mDataBinding.ivAntiTip.onClick {
            startActivity(Intent(activity, AntiTipActivity::class.java))
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Passes false for attaching because the fragment machinery adds the returned root view to
        // the container itself.
        mDataBinding = FragmentTab3Binding.inflate(inflater, container, false)
        return mDataBinding.root
    }

    /**
     * Koin lookups from this component go to the global context.
     */
    override fun getKoin(): Koin = GlobalContext.get()


}
