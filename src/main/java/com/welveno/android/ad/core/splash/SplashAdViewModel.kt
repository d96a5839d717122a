/*
 * Re-exposes the SDK's initialization state as a StateFlow held by this ViewModel. It reads Idle
 * until the first collector subscribes.
 */
package com.welveno.android.ad.core.splash

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.welveno.android.ad.core.AdSdk
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn

internal class SplashAdViewModel: ViewModel() {

    var count = 0
    /**
     * Lazily starts sharing on the first subscriber and keeps it running until viewModelScope is
     * cancelled.
     */
    val initState: StateFlow<AdSdk.AdInitState> =
        AdSdk.initState
            .stateIn(
                scope = viewModelScope,
                started = SharingStarted.Lazily,
                initialValue = AdSdk.AdInitState.Idle,
            )

}
