/*
 * Supplies the process lifecycle coroutine scope, so coroutines started from it follow the whole
 * app process rather than one screen.
 */
package com.welveno.android.ad.repository

import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.CoroutineScope

internal object ReportHelperAppScope : () -> CoroutineScope {
    override fun invoke(): CoroutineScope {
        return ProcessLifecycleOwner.get().lifecycleScope
    }
}
