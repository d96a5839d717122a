package com.welveno.voyeurshield.ui.activity

import android.view.View

class CameraBackClickListener(private val activity: CameraActivity,
                              private val type: Int
) : View.OnClickListener{
    private  val CLICK_BACK_ACTION:Int = 0
    /**
     * Both branches finish the activity, so every type just closes it.
     */
    override fun onClick(view: View?) {
        when (type) {
            CLICK_BACK_ACTION -> {
                activity.finish()
            }

            else -> {
                activity.finish()
            }
        }
    }

}
