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

    internal var isCounting = false

    private val countDownState = MutableStateFlow(0)
    /**
     * Eagerly shared from the start with the same initial 0, so collectors see the current count
     * straight away.
     */
    val countDownFlow: StateFlow<Int> = countDownState.stateIn(viewModelScope, SharingStarted.Eagerly, 0)

    init {
        viewModelScope.launch(Dispatchers.Default) {
            repeat(Int.MAX_VALUE) {
                if (isCounting){
                    delay(1000)
                    // Runs only while isCounting is true, lowering the value by one each second.
                    // The loop stops when viewModelScope is cancelled as the ViewModel is cleared.
                    countDownState.update {
                        it - 1
                    }
                }
            }
        }
    }
}
