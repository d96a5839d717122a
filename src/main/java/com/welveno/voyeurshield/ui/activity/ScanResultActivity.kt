package com.welveno.voyeurshield.ui.activity

import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.style.ForegroundColorSpan
import androidx.recyclerview.widget.LinearLayoutManager
import com.welveno.android.utils.SpanUtils
import com.welveno.voyeurshield.databinding.ActivityScanResultBinding
import com.welveno.voyeurshield.ui.adapter.DeviceListAdapter
import com.welveno.voyeurshield.ui.base.BaseActivity
import com.welveno.voyeurshield.utils.decoration.divider
import com.welveno.voyeurshield.utils.macaddress.CameraScanUtil
import com.welveno.voyeurshield.utils.macaddress.DeviceBean
import com.tcyn.voyeurshield.R
import org.koin.core.component.KoinComponent
import splitties.init.appCtx
import kotlin.math.roundToInt

/**
 * Shows the outcome of the last scan in CameraScanUtil.devices: a headline count, a summary line
 * and the full device list.
 */
class ScanResultActivity  : BaseActivity(), KoinComponent {
    private  val BACK_ACTION:Int = 0
    val mAdapter : DeviceListAdapter by lazy { DeviceListAdapter() }

    /**
     * For example, 5 devices with 2 having isRtspOpen gives "发现5台设备" and "共发现5台设备，疑似摄像头2个", with
     * the counts coloured.
     */
    override fun initData() {
        val deviceList = CameraScanUtil.devices
        val size = deviceList.size
        val builder = SpannableStringBuilder()
        builder.append("发现")
        val content = "$size" + "台"
        val appendSpan = SpanUtils.buildSpannableString(content, ForegroundColorSpan(Color.parseColor("#FF2323")))
        builder.append(appendSpan)
        builder.append("设备")
        val spannedText = SpannedString(builder)
        binding.tvSum.text = spannedText
        val devices = CameraScanUtil.devices
        val deviceCount = devices.size
        val list = ArrayList<DeviceBean>()
        // Only devices with an open RTSP port count as suspected cameras. An empty list shows 0 in
        // both places.
        devices.forEach { if (it.isRtspOpen) list.add(it) }
        val cameraCount = list.size
        val builder1 = SpannableStringBuilder()
        builder1.append("共发现")
        val content1 = "$deviceCount"
        val appendSpan1 = SpanUtils.buildSpannableString(content1, ForegroundColorSpan(appCtx.getColor(
            R.color.primaryColor)))
        builder1.append(appendSpan1)
        builder1.append("台设备，疑似摄像头")
        val content2 = "$cameraCount"
        val appendSpan2 = SpanUtils.buildSpannableString(content2, ForegroundColorSpan(Color.parseColor("#FF2323")))
        builder1.append(appendSpan2)
        builder1.append("个")
        val spannedText1 = SpannedString(builder1)
        binding.tvResult.text = spannedText1
        // The adapter gets every found device, not just the RTSP-filtered subset.
        mAdapter.setList(deviceList)
    }

    override fun initViews() {
        // binding is lateinit, so any use of it before this assignment throws.
        binding = ActivityScanResultBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.tvTitle.text = "检测完成"
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = mAdapter
        // At density 2.75, 18dp is 49.5, which roundToInt turns into 50 px.
        binding.recyclerView.divider{
            // 18dp converted to pixels
            size = (context.resources.displayMetrics.density * 18).roundToInt()
        }
    }
    lateinit var binding:ActivityScanResultBinding
    override fun setListener() {
        // Type 0 closes the screen; any other value switches to the result layout.
        binding.ivBack.setOnClickListener(ScanResultClickListener(this, BACK_ACTION))
        binding.tvView.setOnClickListener(ScanResultClickListener(this, 1))
    }
}
