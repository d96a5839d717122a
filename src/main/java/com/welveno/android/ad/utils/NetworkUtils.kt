/*
 * Network callback singleton that mirrors connectivity into a read-only StateFlow. It starts
 * false; each onAvailable sets true and each onLost sets false, once the object is registered with
 * ConnectivityManager.
 */
package com.welveno.android.ad.utils

import android.net.ConnectivityManager
import android.net.Network
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

object NetworkUtils : ConnectivityManager.NetworkCallback() {
    private val networkState = MutableStateFlow(false)

    val networkStateFlow = networkState.asStateFlow()

    override fun onAvailable(network: Network) {
        networkState.value = true
        AdLog.logDebug("", "network onAvailable")
    }

    override fun onLost(network: Network) {
        networkState.value = false
        AdLog.logDebug("", "network onLost")
    }
}
