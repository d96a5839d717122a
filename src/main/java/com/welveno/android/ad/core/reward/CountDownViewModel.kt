/*
 * Keeps a countdown value for the local reward flow. A background loop ticks once a second and,
 * while isCounting is true, lowers remainingTime by one. countDownFlow mirrors remainingTime for
 * observers.
 */
package com.welveno.android.ad.core.reward

import androidx.annotation.RestrictTo
import androidx.annotation.RestrictTo.Scope.LIBRARY
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@RestrictTo(LIBRARY)
class CountDownViewModel : ViewModel() {

    /**
     * Checked by the tick loop on every tick. While it is false, ticks pass without changing
     * remainingTime, so the count pauses.
     */
    internal var isCounting = false

    val remainingTime = MutableStateFlow(0)
    val countDownFlow: StateFlow<Int> = remainingTime.stateIn(viewModelScope, SharingStarted.Eagerly, 0)

    init {
        // Runs in viewModelScope, so the loop is cancelled when the ViewModel is cleared. Each
        // iteration waits 1000 ms before it checks isCounting.
        viewModelScope.launch(Dispatchers.Default) {
            repeat(Int.MAX_VALUE) {
                delay(1000)
                if (isCounting){
                    remainingTime.update {
                        it - 1
                    }
                }
            }
        }
    }
}
