/*
 * States a splash ad passes through: idle, loading, loaded with its ad, shown and closed.
 */
package com.welveno.android.ad.core.splash

import com.welveno.android.ad.core.Ad

sealed interface SplashAdState {

    data object Idle : SplashAdState

    data object Loading : SplashAdState

    data class LoadSuccess(val ad: Ad) : SplashAdState

    data object Shown : SplashAdState

    data object Closed : SplashAdState

}
