/*
 * Binds each scanned network device to a list row, showing a name, the IP address and two icons
 * driven by the device's RTSP-open and gateway flags.
 */
package com.welveno.voyeurshield.ui.adapter

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welveno.voyeurshield.extensions.setVisible
import com.welveno.voyeurshield.utils.macaddress.DeviceBean
import com.tcyn.voyeurshield.R

class DeviceListAdapter :
    BaseQuickAdapter<DeviceBean, BaseViewHolder>(
        R.layout.item_scan_camera
    ) {

    override fun convert(holder: BaseViewHolder, bean: DeviceBean) {
        holder.setText(
            R.id.tv_name,
            if (bean.netBiosName.isEmpty()) "其他" else bean.netBiosName
        )
        holder.setText(R.id.tv_ip, bean.ip)
        // The camera icon shows only when the device's isRtspOpen flag is set.
        holder.getView<View>(R.id.iv_like_camera).setVisible(bean.isRtspOpen)
        // The second icon marks the gateway entry.
        holder.getView<View>(R.id.iv_my_device).setVisible(bean.isGateway)

        // This overrides the label set above. A gateway with no NetBIOS name shows its brand, or
        // the fixed fallback text if the brand is empty too. A non-gateway keeps the first label.
        if (bean.isGateway && bean.netBiosName.isEmpty()) {
            holder.setText(R.id.tv_name, if (bean.brand.isEmpty()) "其他" else bean.brand)
        }
    }

}
