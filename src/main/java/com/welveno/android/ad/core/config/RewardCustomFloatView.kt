/*
 * Lets the app supply its own view in two steps: inflateView builds a FrameLayout from the given
 * inflater, and bindView fills a view with data. AdConfig holds an optional instance.
 */
package com.welveno.android.ad.core.config

import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

interface RewardCustomFloatView {
    /**
     * 插入一个View到激励视频Activity中
     *
     * @param inflater 用于inflate layout
     * @return 一个LayoutParams为FrameLayout.LayoutParams的FrameLayout
     */
    fun inflateView(inflater: LayoutInflater): FrameLayout

    /**
     * 数据绑定
     */
    fun bindView(view: View)
}
