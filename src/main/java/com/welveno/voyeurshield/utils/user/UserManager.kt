package com.welveno.voyeurshield.utils.user

import com.welveno.android.ad.core.AdSdk
import com.welveno.voyeurshield.event.VipStateChangeEvent
import com.welveno.voyeurshield.utils.mmkv.MMKVUtil
import org.greenrobot.eventbus.EventBus

object UserManager {

    fun setVipState(vipActive: Boolean) {
        // Ads are disabled exactly while VIP is active.
        AdSdk.disabled = vipActive
        if (vipActive) {
            EventBus.getDefault().post(VipStateChangeEvent(true))
        } else {
            // Only announce the loss of VIP if the user was stored as VIP before
            if (MMKVUtil.get(false, "USER_IS_VIP") as Boolean) {
                EventBus.getDefault().post(VipStateChangeEvent(false))
            }
        }
        // Must stay after the read above, which compares against the previously stored value.
        MMKVUtil.put(vipActive, "USER_IS_VIP")
    }

}
