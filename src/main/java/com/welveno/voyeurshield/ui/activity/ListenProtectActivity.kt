/*
 * Shows a running protection screen. initViews reads the protection type from the launching
 * Intent, falling back to normal, and paints the matching labels and background gradient. It then
 * passes that type to ProtectManager.startProtect and asks AdLoaders for an interstitial ad.
 * initData collects ProtectManager.secondsFlow and renders each count as a mm:ss timer. The mode
 * toggle keeps protectType, the manager call and the UI in step by updating all three together.
 * The companion start builds the Intent whose "KEY_TYPE" extra is read here.
 */
package com.welveno.voyeurshield.ui.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import androidx.lifecycle.lifecycleScope
import com.allen.library.helper.ShapeGradientAngle
import com.welveno.android.ad.core.AdLoaders
import com.welveno.voyeurshield.databinding.ActivityListenProtectBinding
import com.welveno.voyeurshield.extensions.onSafeClick
import com.welveno.voyeurshield.ui.base.BaseActivity
import com.welveno.voyeurshield.utils.ProtectManager
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent

class ListenProtectActivity : BaseActivity(), KoinComponent {
    private lateinit var binding: ActivityListenProtectBinding

    /**
     * Holds the mode currently shown; the toggle reads it to pick the other mode, so it must be
     * reassigned every time startProtect gets a new type.
     */
    internal var protectType: Int = ProtectManager.TYPE_NORMAL


    @SuppressLint("SetTextI18n")
    override fun initViews() {

        binding = ActivityListenProtectBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // 获取传递的状态类型
        protectType = intent.getIntExtra("KEY_TYPE", ProtectManager.TYPE_NORMAL)

        // The UI is painted before startProtect runs, so the labels already show the requested
        // type when the manager starts.
        updateProtectState(protectType)

        ProtectManager.startProtect(protectType)

        AdLoaders.startInterstitialAd(this)

    }


    override fun initData() {
        lifecycleScope.launch {
            // The collector lives in lifecycleScope, so it is cancelled when the activity is
            // destroyed. collectLatest drops any unfinished update once a newer count arrives.
            ProtectManager.secondsFlow.collectLatest {
                // Example: 125 seconds gives ss = 5 and mm = 2, shown as "02:05". Minutes are not
                // wrapped, so 3700 seconds shows "61:40".
                val ss = it % 60 // 首先获取秒数（0-59）
                val mm = it / 60 // 获取分钟数

                binding.tvProtectTime.text = "%02d:%02d".format(mm, ss)
            }
        }
    }

    override fun setListener() {
        binding.run {
            ivBack.setOnClickListener {
                finish()
            }

            // 仅跳转到日志界面
            tvListenLog.onSafeClick {
                startActivity(Intent(this@ListenProtectActivity, ListenLogActivity::class.java))
            }

            // 停止保护并关闭界面, once the confirmation dialog is accepted
            tvStopProtect.setOnClickListener(ListenProtectClickListener(this@ListenProtectActivity, 1))


            layoutProtectChange.setOnClickListener {
                // Only an exact TYPE_NORMAL switches to strength; any other stored value,
                // including one received through the Intent, falls to the else branch and switches
                // to normal.
                if (protectType == ProtectManager.TYPE_NORMAL) {
                    protectType = ProtectManager.TYPE_STRENGTH
                    ProtectManager.startProtect(ProtectManager.TYPE_STRENGTH)


                    updateProtectState(ProtectManager.TYPE_STRENGTH)
                } else {
                    protectType = ProtectManager.TYPE_NORMAL
                    ProtectManager.startProtect(ProtectManager.TYPE_NORMAL)

                    updateProtectState(ProtectManager.TYPE_NORMAL)
                }
            }
        }
    }

    /**
     * 状态切换
     */
    internal fun updateProtectState(type: Int) {
        // 更新 UI
        with(binding) {
            // Every type other than TYPE_NORMAL gets the strong-mode labels and gradient.
            if (type == ProtectManager.TYPE_NORMAL) {
                tvProtectType.text = "保护中，当前为普通设置"
                tvProtectChangeType.text = "切换为强力模式"

                // shapeBuilder is nullable; when it is null the labels still change but the
                // background keeps its old gradient. into(layoutBg) is what applies the new
                // colours.
                layoutBg.shapeBuilder?.apply {
                    setShapeGradientStartColor(Color.parseColor("#575757"))
                    setShapeGradientEndColor(Color.parseColor("#111111"))
                    setShapeGradientAngle(ShapeGradientAngle.TOP_BOTTOM)
                    into(layoutBg)
                }
            } else {
                tvProtectType.text = "保护中，当前为强力设置"
                tvProtectChangeType.text = "切换为普通模式"
                layoutBg.shapeBuilder?.apply {
                    setShapeGradientStartColor(Color.parseColor("#00C2FF"))
                    setShapeGradientEndColor(Color.parseColor("#0064EE"))
                    setShapeGradientAngle(ShapeGradientAngle.TOP_BOTTOM)
                    into(layoutBg)
                }
            }
        }

    }

    companion object {
        /**
         * Accepts only an AntiListenActivity as the context; the type becomes the "KEY_TYPE" extra
         * that initViews reads.
         */
        fun start(type: Int, context: AntiListenActivity) {
            val intent = Intent(context, ListenProtectActivity::class.java)
            intent.putExtra("KEY_TYPE", type)
            context.startActivity(intent)
        }

        const val TYPE_NONE: Int = 0
    }
}
