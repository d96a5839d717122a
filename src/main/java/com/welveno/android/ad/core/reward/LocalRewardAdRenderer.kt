/*
 * Shows a LocalRewardAd by starting LocalRewardActivity with the video's fields passed as Intent
 * extras. The caller's callback is stored in the LocalRewardRenderCallbackDelegate singleton so
 * that the started activity can report events back through it.
 */
package com.welveno.android.ad.core.reward

import android.content.Intent
import androidx.fragment.app.FragmentActivity
import com.welveno.android.ad.activity.LocalRewardActivity
import com.welveno.android.ad.core.AdLoaders
import com.welveno.android.ad.core.AdRenderer
import com.welveno.android.ad.core.RewardAdRenderCallback
import com.welveno.android.ad.utils.NetworkUtils

class LocalRewardAdRenderer(private val activity: FragmentActivity) :
    AdRenderer<LocalRewardAd, RewardAdRenderCallback> {

    override fun render(ad: LocalRewardAd, renderCallback: RewardAdRenderCallback) {
        // Uses the same network gate as the loader: when the network state is false, onError(-99)
        // is reported and no activity is started.
        NetworkUtils.networkStateFlow.value.takeIf { it.not() }?.let {
            AdLoaders.showToast(activity, "当前网络状态不佳")
            renderCallback.onError(-99)
            return
        }

        // Replaces any earlier callback. It must be set before startActivity so that events from
        // the new screen reach this caller.
        LocalRewardRenderCallbackDelegate.callback = renderCallback

        val videoBean = ad.adBean
        with(Intent(activity, LocalRewardActivity::class.java)) {
            putExtra("loop_player", true)
            putExtra("is_mute", false)
            putExtra("countdown_time", 10)
            putExtra("videoUrl", videoBean.videoUrl)
            putExtra("jumpType", videoBean.jumpType)
            putExtra("jumpUrl", videoBean.jumpUrl)
            putExtra("imageUrl", videoBean.imgUrl)
            activity.startActivity(this)
        }
    }
}
