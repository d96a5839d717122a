/*
 * Routes clicks on the local interstitial ad screen by a fixed action code: closing the activity,
 * opening a feedback dialog, or toggling the video's mute state; any unknown code closes the
 * activity like ACTION_CLOSE.
 */
package com.welveno.android.ad.activity

import android.view.View
import com.welveno.android.ad.utils.DialogHelper

/**
 * 类说明:  本地插屏广告点击事件监听
 */
class LocalInsertAdClickListener(
    private val activity: LocalInsertAdActivity,
    private val action: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (action) {
            ACTION_CLOSE -> {
                // 关闭当前页面
                activity.finish()
            }
            ACTION_FEEDBACK -> {
                DialogHelper.showAdFeedbackDialog(activity, LocalInsertAdFeedbackCallback(activity))
            }
            ACTION_VOLUME -> {
                // The view's selected state mirrors mute: an unselected view (false) mutes the
                // video and becomes selected, and the next click unmutes and clears it.
                val wasSelected = view.isSelected
                activity.videoView.setMute(!wasSelected)
                view.isSelected = !wasSelected
            }
            else -> {
                activity.finish()
            }
        }
    }

    companion object {
        const val ACTION_CLOSE = 0
        const val ACTION_FEEDBACK = 1
        const val ACTION_VOLUME = 2
    }

}
