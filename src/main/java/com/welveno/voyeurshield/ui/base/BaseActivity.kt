/*
 * Base activity that fixes the setup order for its screens. After super.onCreate it sets dark
 * status-bar text, then calls initViews, initData, initListeners and setListener in that order. In
 * this class only a MainActivity instance registers with the default EventBus: it registers in
 * onCreate and unregisters in onDestroy. A VIP-loss event sets a flag that the next onResume
 * clears. The font scale is pinned to 1.0, so system font size settings do not resize layouts.
 */
package com.welveno.voyeurshield.ui.base

import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.welveno.voyeurshield.event.VipStateChangeEvent
import com.welveno.voyeurshield.ui.main.MainActivity
import com.gyf.immersionbar.ImmersionBar
import com.tcyn.voyeurshield.R
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

open class BaseActivity: AppCompatActivity() {

    private var needsVipRefresh: Boolean = false

    override fun finish() {
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right)
        super.finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ImmersionBar.with(this).statusBarDarkFont(true).init()
        initViews()
        initData()
        initListeners()
        setListener()
        if (this is MainActivity){
            val bus = EventBus.getDefault()
            // EventBus rejects registering the same subscriber twice, so registration happens only
            // when it is not yet registered.
            val registered = bus.isRegistered(this)
            if (!registered) {
                EventBus.getDefault().register(this)
            }
        }
    }

    open fun initViews(){}

    open fun initData() {}

    open fun initListeners() {}

    /**
     * Listeners that a screen sets after initListeners.
     */
    open fun setListener() {}

    /**
     * The screen's back control: closes it.
     */
    open fun onBack() {
        finish()
    }

    override fun onDestroy() {
        if (this is MainActivity){
            EventBus.getDefault().unregister(this)
        }
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // Clears the flag raised by onVipStateChangeEvent. This happens on the first resume after
        // a VIP loss.
        if (needsVipRefresh) {
            needsVipRefresh = false
        }
    }

    /**
     * Delivered on the main thread. Events where VIP is still active leave the flag unchanged.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onVipStateChangeEvent(event: VipStateChangeEvent) {
        if (!event.isVipActive) {
            needsVipRefresh = true
        }
    }

    override fun attachBaseContext(newBase: Context?) {
        val configuration: Configuration? = newBase?.resources?.configuration

        // The override works on a copy, so the incoming context's own configuration is not
        // changed.
        val configurationCopy = Configuration(configuration)

        //禁止字体跟随系统设置
        configurationCopy.fontScale = 1.0f

        // applyOverrideConfiguration only works before the context's resources are first used, so
        // it runs before super.attachBaseContext.
        applyOverrideConfiguration(configurationCopy)
        super.attachBaseContext(newBase)
    }

}
