package com.welveno.android.ad.core.splash

/**
 * 空接口，标记冷启动闪屏
 */
interface IColdSplash { }
