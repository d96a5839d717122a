/*
 * Shows a tab with a date-based "cumulative detections" label built like the first tab's but with
 * other weights. Its start button runs a reward ad, then asks for camera permission and opens
 * CameraActivity once it is granted. The whole permission flow lives inside the ad block: an
 * explanatory dialog is shown, PermissionX requests CAMERA, and its result callback closes the
 * dialog before branching on the outcome. Denial ends with a toast instead of the camera screen.
 */
package com.welveno.voyeurshield.ui.tab2

import android.Manifest
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.welveno.android.ad.core.AdLoaders
import com.welveno.voyeurshield.databinding.FragmentTab2Binding
import com.welveno.voyeurshield.dialog.PermissionTipDialog
import com.welveno.voyeurshield.ui.activity.CameraActivity
import com.welveno.voyeurshield.ui.base.BaseFragment
import com.welveno.voyeurshield.utils.FakeUsageCounter
import com.welveno.voyeurshield.utils.toast.showSimpleToast
import com.permissionx.guolindev.PermissionX
import kotlinx.coroutines.launch
import org.koin.core.Koin
import org.koin.core.component.KoinComponent
import org.koin.core.context.GlobalContext
import java.util.Calendar

class Tab2Fragment : BaseFragment(), KoinComponent {

    lateinit var mDataBinding: FragmentTab2Binding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mDataBinding = FragmentTab2Binding.inflate(inflater, container, false)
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
        // The weights here are 5 and 9 rather than Tab1Fragment's 3 and 5, so the two tabs show
        // different totals on the same day.
        val monthSeed = ((Calendar.getInstance().get(Calendar.MONTH) + 1) * 5)
        val dayOfWeekSeed = (Calendar.getInstance().get(Calendar.DAY_OF_WEEK) * 9)
        val dayOfMonthSeed = Calendar.getInstance().get(Calendar.DAY_OF_MONTH)
        // Example: Wednesday 15 March gives 3*5 + 4*9 + 15 = 66; with appDays 10 the label reads
        // 12345 + 660 = 13005.
        val weightedSeed = monthSeed + dayOfWeekSeed + dayOfMonthSeed
        val baseNumber = 12345
        mDataBinding.tvStartCount.text = "累计检测${baseNumber + (weightedSeed * appDays)}次"
    }

    override fun getKoin(): Koin = GlobalContext.get()

    override fun lazyLoad() {

    }

    override fun initListeners() {
        mDataBinding.layoutStart.setOnClickListener { onStartClick() }
    }

    fun onStartClick() {
            // Nothing below runs until AdLoaders invokes this block, so the dialog and the
            // permission request are both created only then.
            AdLoaders.startRewardAd(requireActivity()) {

                // The dialog is shown before the request so its explanation sits alongside the
                // system prompt; the request callback is the only place that dismisses it.
                val dialog = PermissionTipDialog.createPermissionDialog(requireContext(), "相机权限说明","为保证红点排查功能正常使用，我们需要向您申请开启相机权限，用于辅助用户发现潜在的偷拍设备")
                dialog.show()
                PermissionX.init(this)
                    .permissions(Manifest.permission.CAMERA)
                    .onForwardToSettings { scope, deniedList ->
                        scope.showForwardToSettingsDialog(deniedList, "您需要在设置中手动开启相机权限", "去设置", "取消")
                    }
                    .request { allGranted, grantedList, deniedList ->
                        // The tip dialog is only shown while the system permission request is pending
                        dialog.dismiss()
                        // CAMERA is the only permission requested, so allGranted depends on it
                        // alone; grantedList and deniedList are not read.
                        if (allGranted) {
                            startActivity(Intent(activity, CameraActivity::class.java))
                        } else {
                            showSimpleToast("相机权限未获取，无法使用该功能！")
                        }
                    }

            }

    }

}
