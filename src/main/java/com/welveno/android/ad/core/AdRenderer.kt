package com.welveno.android.ad.core

/**
 * Each renderer is bound to one ad type and the callback type that matches it.
 */
interface AdRenderer<AD : Ad, RenderCallback : AdRenderCallback> {
    /**
     * 渲染广告
     * @param ad 广告元素模型
     * @param callback 渲染接口
     */
    fun render(ad: AD, callback: RenderCallback)
}
