/*
 * Base fragment that runs setup in onViewCreated in the order initViews, initListeners,
 * setListener, initData. It loads data lazily: the first onResume while not hidden calls lazyLoad,
 * once per view. onDestroyView resets both flags, so a recreated view loads again. A VIP-loss
 * event sets a flag that a later resume clears.
 */
package com.welveno.voyeurshield.ui.base

import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import com.welveno.voyeurshield.event.VipStateChangeEvent
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

abstract class BaseFragment: Fragment() {

    /**
     * Set in a field initializer, because registerForActivityResult must be called before the
     * fragment is created.
     */
    private val storagePermissionLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { _ ->

    }

    private var dataLoaded = false
    private var needsVipRefresh: Boolean = false

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        dataLoaded = false
        needsVipRefresh = false
    }

    open fun initViews(){}

    open fun initData() {

    }

    open fun initListeners() {

    }

    /**
     * Listeners that a page sets after initListeners.
     */
    open fun setListener() {}


    abstract fun lazyLoad()

    override fun onResume() {
        super.onResume()
        // A fragment that is hidden at resume keeps dataLoaded false, so a later visible resume
        // still loads.
        if (!dataLoaded && !isHidden) {
            lazyLoad()
            dataLoaded = true
        } else {
            if (needsVipRefresh) {
                needsVipRefresh = false
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onVipStateChangeEvent(event: VipStateChangeEvent) {
        if (!event.isVipActive) {
            needsVipRefresh = true
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
        initListeners()
        setListener()
        initData()
    }

}
