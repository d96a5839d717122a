/*
 * Shows a tab whose "cumulative detections" label is computed from today's date and the day count
 * from FakeUsageCounter, not from any recorded scans. It also offers a scan entry that checks
 * Wi-Fi, runs a reward ad and then opens ScanCameraActivity. The binding is set in onCreateView,
 * so initViews and initListeners, which write to it, need that call to have happened first.
 */
package com.welveno.voyeurshield.ui.tab1

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.blankj.utilcode.util.NetworkUtils
import com.welveno.android.ad.core.AdLoaders
import com.welveno.voyeurshield.databinding.FragmentTab1Binding
import com.welveno.voyeurshield.ui.activity.ScanCameraActivity
import com.welveno.voyeurshield.ui.base.BaseFragment
import com.welveno.voyeurshield.utils.FakeUsageCounter
import com.welveno.voyeurshield.utils.toast.showSimpleToast
import kotlinx.coroutines.launch
import org.koin.core.Koin
import org.koin.core.component.KoinComponent
import org.koin.core.context.GlobalContext
import java.util.Calendar

class Tab1Fragment : BaseFragment(), KoinComponent {

    /**
     * Assigned in onCreateView; because it is lateinit, any read before that throws.
     */
    lateinit var mDataBinding: FragmentTab1Binding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mDataBinding = FragmentTab1Binding.inflate(inflater, container, false)
        return mDataBinding.root
    }

    override fun initData() {

        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
            }
        }
    }

    override fun initViews() {
        val appDays = FakeUsageCounter.daysSinceStart()
        // Calendar.MONTH is zero-based, hence the +1 before weighting; DAY_OF_WEEK runs from 1 for
        // Sunday to 7 for Saturday.
        val monthSeed = ((Calendar.getInstance().get(Calendar.MONTH) + 1) * 3)
        val dayOfWeekSeed = (Calendar.getInstance().get(Calendar.DAY_OF_WEEK) * 5)
        val dayOfMonthSeed = Calendar.getInstance().get(Calendar.DAY_OF_MONTH)
        // Example: Wednesday 15 March gives 3*3 + 4*5 + 15 = 44; with appDays 10 the label shows
        // 12345 + 440 = 12785, and with appDays 0 it shows 12345.
        val weightedSeed = monthSeed + dayOfWeekSeed + dayOfMonthSeed
        val baseNumber = 12345
        mDataBinding.tvScanCount.text = "累计检测${baseNumber + (weightedSeed * appDays)}次"
    }

    /**
     * Dependencies come from the globally started Koin container.
     */
    override fun getKoin(): Koin = GlobalContext.get()

    override fun lazyLoad() {

    }

    override fun initListeners() {
        mDataBinding.layoutScan.setOnClickListener { onWifiScanClick() }
    }

    fun onWifiScanClick() {
            // Without Wi-Fi the method toasts and returns before any ad starts; otherwise the
            // activity launch waits inside the block given to AdLoaders.startRewardAd.
            if (!NetworkUtils.isWifiConnected()) {
                showSimpleToast("检测到未连接WiFi，请连接后进行尝试~")
                return
            }
            AdLoaders.startRewardAd(requireActivity()) {
                startActivity(Intent(activity, ScanCameraActivity::class.java))
            }
    }

}
