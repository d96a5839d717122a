/*
 * Keeps the selected tab and a per-tab flag that blocks interstitials, resetting the flags each
 * time the app process comes to the foreground.
 */
package com.welveno.voyeurshield.ui.main

import android.util.SparseBooleanArray
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class TabSwitchInsertAdViewModel : ViewModel() {
    var selectedTab = 0
    val tabInsertAdShown = SparseBooleanArray(4)

    init {
        viewModelScope.launch {
            // 应用回到前台时重置插屏记录，当前 tab 除外
            ProcessLifecycleOwner.get().lifecycle.currentStateFlow.collectLatest {
                // After clearing, every tab counts as eligible except the selected one. For
                // example, with tab 1 open, tab 1 gets false and tabs 0, 2 and 3 may show an ad
                // again.
                if (it.isAtLeast(Lifecycle.State.RESUMED)) {
                    tabInsertAdShown.clear()
                    if (selectedTab >= 0)
                        tabInsertAdShown.put(selectedTab, false)
                }
            }
        }
    }

}
