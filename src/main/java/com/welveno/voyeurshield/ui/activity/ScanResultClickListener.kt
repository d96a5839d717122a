package com.welveno.voyeurshield.ui.activity

import android.view.View
import com.welveno.android.ad.core.AdLoaders

class ScanResultClickListener(private val activity: ScanResultActivity,
                              private val type: Int
) : View.OnClickListener {
    private  val BACK_ACTION:Int = 0
    override fun onClick(view: View?) {
        when (type) {
            BACK_ACTION -> {
                activity.finish()
            }
            else -> {
                // Any type other than 0 swaps preview for results. Every such click starts the
                // feed and interstitial ads again.
                activity.binding.layoutResult.visibility = View.VISIBLE
                activity.binding.layoutPreview.visibility = View.GONE
                activity.binding.tvTitle.text = "检测结果"
                AdLoaders.startFeedAd(activity, activity.binding.flAd)
                AdLoaders.startInterstitialAd(activity)
            }
        }
    }
}
