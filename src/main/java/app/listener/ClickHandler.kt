/*
 * Routes a view click to one action chosen by the index given at construction. The target is cast
 * to the type that index expects. Then the handler shows a close confirmation, calls a callback
 * with false, finishes a screen, runs a fragment's click handler, or dismisses a dialog. Indices
 * outside 1 to 11 do nothing.
 */
package app.listener

import android.app.Dialog
import android.view.View
import com.welveno.android.ad.activity.LocalRewardActivity
import com.welveno.voyeurshield.ui.SimpleBrowserActivity
import com.welveno.voyeurshield.ui.activity.AntiListenActivity
import com.welveno.voyeurshield.ui.activity.AntiTipActivity
import com.welveno.voyeurshield.ui.activity.ListenLogActivity
import com.welveno.voyeurshield.ui.tab1.Tab1Fragment
import com.welveno.voyeurshield.ui.tab2.Tab2Fragment
import com.welveno.voyeurshield.ui.user.AboutUsActivity
import com.welveno.voyeurshield.ui.user.ContactActivity

class ClickHandler constructor(
    private val target: Any,
    private val index: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        // The index and target must be paired when the handler is built. A mismatched target is
        // not caught at construction; its cast fails with ClassCastException at click time.
        when (index) {
            1 -> {
                LocalRewardActivity.showCloseConfirm(target as LocalRewardActivity)
            }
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
                (target as Tab1Fragment).onWifiScanClick()
            }
            8 -> {
                (target as Tab2Fragment).onStartClick()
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
        }

    }
}
