/*
 * Runs a camera scan screen. initData starts a 60-second animator that counts 0 to 99 into the
 * percent text alongside CameraScanUtil.startScan. When the scan reports completion, the progress
 * bar is set to 100, ScanResultActivity opens, the scanner closes and the screen finishes.
 * onDestroy closes the scanner again, covering exits before completion. Back presses only show a
 * toast.
 */
package com.welveno.voyeurshield.ui.activity

import android.animation.ValueAnimator
import android.content.Intent
import android.view.animation.AccelerateDecelerateInterpolator
import com.welveno.voyeurshield.databinding.ActivityScanCameraBinding
import com.welveno.voyeurshield.ui.base.BaseActivity
import com.welveno.voyeurshield.utils.macaddress.CameraScanUtil
import com.welveno.voyeurshield.utils.toast.showSimpleToast
import com.qmuiteam.qmui.widget.QMUIProgressBar
import org.koin.core.component.KoinComponent

class ScanCameraActivity : BaseActivity(), KoinComponent {
    internal lateinit var binding: ActivityScanCameraBinding

    override fun initViews() {

        binding = ActivityScanCameraBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }


    override fun initData() {

        // The animator stops at 99, so 100 appears only through onFinish. The interpolator slows
        // both ends: at 30 seconds the text shows about 49.
        val animator = ValueAnimator.ofInt(DEFAULT_VALUE, 99).apply {
            duration = 60000 // 设置动画时长为60秒
            interpolator = AccelerateDecelerateInterpolator() // 设置插值器

            addUpdateListener { animation ->
                if (isDestroyed) return@addUpdateListener animation.cancel()
                val progress = animation.animatedValue as Int
                binding.tvPercent.text = progress.toString()
            }
            addUpdateListener(ScanCameraAnimatorListener(this@ScanCameraActivity, 0))
        }

        binding.progressBar.setOnProgressChangeListener(QMUIProgressBar.OnProgressChangeListener { progressBar, progress, isPrimaryProgressChanged -> })

        animator.start()

        // 开启扫描
        CameraScanUtil.startScan(
            onUpdate = {

            },
            onFinish = {

                binding.progressBar.progress = 100

                // 跳转扫描完成界面
                startActivity(Intent(this@ScanCameraActivity, ScanResultActivity::class.java))
                CameraScanUtil.close()

                finish()
            }
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        CameraScanUtil.close()
    }

    override fun setListener() {

    }

    /**
     * super is not called, so back never leaves the scan.
     */
    override fun onBackPressed() {
        showSimpleToast("扫描即将完成，请耐心等待~")
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
