package com.welveno.voyeurshield.ui.activity

import android.view.View
import com.welveno.voyeurshield.dialog.CloseNotificationDialog
import com.welveno.voyeurshield.ui.base.BaseDialogFragment
import com.welveno.voyeurshield.utils.ProtectManager

class ListenProtectClickListener(
    private val activity: ListenProtectActivity,
    private val type: Int
) : View.OnClickListener{
    private val BACK_ACTION:Int = 0
    private val CLOSE_ACTION:Int = 1

    override fun onClick(view: View?) {
        when (type) {
            BACK_ACTION -> {
                activity.finish()
            }
            // Closing goes through a confirmation dialog rather than stopping protection directly.
            CLOSE_ACTION -> {
                val dialog = CloseNotificationDialog(
                    ListenProtectCloseAction(activity)
                )
                BaseDialogFragment.showFragment(dialog, activity.supportFragmentManager)
            }

            else -> {
                // toggle between protect types 1 and 2
                val newProtectType = if (activity.protectType == ProtectManager.TYPE_NORMAL) {
                    ProtectManager.TYPE_STRENGTH
                } else {
                    ProtectManager.TYPE_NORMAL
                }
                // Store the new type first, because restartProtect below reads it back from
                // activity.protectType.
                activity.protectType = newProtectType
                activity.updateProtectState(newProtectType)
                ProtectManager.restartProtect(activity.protectType)
            }
        }
    }


}
