package app.listener

import android.app.Dialog
import android.view.View
import com.chad.library.adapter.base.loadmore.LoadMoreStatus
import com.chad.library.adapter.base.module.BaseLoadMoreModule
import com.welveno.android.ad.activity.LocalRewardActivity
import com.welveno.voyeurshield.ui.SimpleBrowserActivity
import com.welveno.voyeurshield.ui.activity.AntiListenActivity
import com.welveno.voyeurshield.ui.activity.AntiTipActivity
import com.welveno.voyeurshield.ui.activity.ListenLogActivity
import com.welveno.voyeurshield.ui.tab1.Tab1Fragment
import com.welveno.voyeurshield.ui.tab2.Tab2Fragment
import com.welveno.voyeurshield.ui.user.AboutUsActivity
import com.welveno.voyeurshield.ui.user.ContactActivity
import com.google.android.material.datepicker.MaterialDatePicker

/**
 * One listener class for many views: index picks the action, and target must be the type that
 * branch casts to, or the click throws ClassCastException.
 */
class ClickHandler constructor(
    private val target: Any,
    private val index: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (index) {
            0 -> {
                // Switches the load-more footer back to loading after a failure or completion
                val module = target as BaseLoadMoreModule
                val current = module.b
                val loading = LoadMoreStatus.Loading
                val adapter = module.a
                // Only Fail and Complete reset the footer; clicks in any other status change
                // nothing.
                if (current == LoadMoreStatus.Fail) {
                    if (current != loading) {
                        module.b = loading
                        adapter.notifyItemChanged(adapter.d.size)
                        module.b = loading
                        // With adapter.g null, the status still changes but nothing is posted.
                        adapter.g?.post(androidx.constraintlayout.helper.widget.a_2(module, 4))
                    }
                } else if (current == LoadMoreStatus.Complete && current != loading) {
                    module.b = loading
                    adapter.notifyItemChanged(adapter.d.size)
                    module.b = loading
                    adapter.g?.post(androidx.constraintlayout.helper.widget.a_2(module, 4))
                }
            }
            1 -> {
                LocalRewardActivity.showCloseConfirm(target as LocalRewardActivity)
            }
            // The target must be a Boolean callback; this click always passes false.
            2 -> {
                (target as (Boolean)->Unit).invoke(false)
            }
            3 -> {
                (target as SimpleBrowserActivity).finish()
            }
            4 -> {
                (target as AntiListenActivity).finish()
            }
            5 -> {
                (target as AntiTipActivity).finish()
            }
            6 -> {
                (target as ListenLogActivity).finish()
            }
            7 -> {
                Tab1Fragment.onWifiScanClick(target as Tab1Fragment)
            }
            8 -> {
                Tab2Fragment.onStartClick(target as Tab2Fragment)
            }
            9 -> {
                (target as AboutUsActivity).finish()
            }
            10 -> {
                (target as ContactActivity).finish()
            }
            11 -> {
                (target as Dialog).dismiss()
            }
            else -> {
                // Every index above 11 lands here, and the clicked view is forwarded too.
                MaterialDatePicker.e(target as MaterialDatePicker<*>, view)
            }
        }

    }
}
