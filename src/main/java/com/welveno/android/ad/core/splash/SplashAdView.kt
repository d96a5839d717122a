/*
 * Contract for a splash ad screen: inflate its layout, expose the frame that holds the ad, and
 * show or hide it.
 */
package com.welveno.android.ad.core.splash

import android.content.Context
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout

/**
 * 加载开屏广告视图
 */
interface SplashAdView {

    fun inflateLayout(context: Context) : ConstraintLayout

    fun getContainer(): FrameLayout

    /**
     * 显示布局
     */
    fun show()

    /**
     * 隐藏布局
     */
    fun hide()

}
