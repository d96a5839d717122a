/*
 * Builds and shows a custom Toast from a ToastConfig. It inflates the configured layout and fills
 * in the text and icon, and it can widen the toast window through reflection. It then applies
 * gravity, offsets and duration, and records the toast in ToastStore.lastToast. showToast creates
 * this object and invokes it on the main looper thread. ToastStore.appContext must be set first,
 * or invoke throws.
 */
package com.welveno.voyeurshield.utils.toast

import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import java.lang.ref.WeakReference

internal class ShowToastLambda(val msg:CharSequence, val configuration: ToastConfig) : () -> Unit {

    override fun invoke() {
        // 应用上下文必须已初始化
        val appContext = ToastStore.appContext
            ?: throw UninitializedPropertyAccessException("lateinit property appContext has not been initialized")

        val toast = Toast(appContext)
        val inflater = LayoutInflater.from(appContext)
        // Inflating against a throwaway FrameLayout with attachToRoot false resolves the root's
        // layout params without attaching it. Those params are then replaced with full width and
        // wrapped height.
        val toastViewLayout:View?=inflater.inflate(
            configuration.viewLayoutId,FrameLayout(appContext),false

        ).apply {
            layoutParams = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT
            )
        }
        val textView = toastViewLayout?.findViewById<TextView>(configuration.textViewId)
        textView?.text = msg
        // 设置图标
        val imageView = toastViewLayout?.findViewById<ImageView>(configuration.iconViewId)
        // An icon of -1 hides the icon view. isShowIcon then forces it visible even when icon is
        // -1, showing whatever image the layout already had.
        if (imageView!=null){
            if (configuration.icon!=-1) {
                imageView.setImageResource(configuration.icon)
                imageView.visibility= View.VISIBLE
            } else {
                imageView.visibility= View.GONE
            }
            if (configuration.isShowIcon){
                imageView.visibility= View.VISIBLE
            }
        }
        toast.view = toastViewLayout
        if (toast.view == null) {
            // 兼容性问题的解决
            toast.view = Toast.makeText(appContext, msg, Toast.LENGTH_SHORT).view
        } else {
            if (configuration.fullScreen) { // 是否需要充满全屏
                try {
                    // The reflection reads the hidden fields mTN and mParams. If any lookup fails,
                    // the exception is printed and the toast keeps its default window width.
                    val mTNField = toast::class.java.getDeclaredField("mTN")
                    mTNField.isAccessible = true
                    val mTN = mTNField[toast]

                    // TN类中有一个mParams字段，保存着Toast窗口的LayoutParams
                    val mParamsField = mTN.javaClass.getDeclaredField("mParams")
                    mParamsField.isAccessible = true
                    val mParams = mParamsField[mTN] as WindowManager.LayoutParams

                    // 获取屏幕的宽度，使Toast充满全屏
                    val screenWidth: Int = appContext.resources.displayMetrics.widthPixels
                    val screenHeight: Int = appContext.resources.displayMetrics.heightPixels
                    // The shorter screen side is used, so the width matches portrait even in
                    // landscape. For example, 1080x2340 with a margin of 42 gives 1080 - 84 = 996
                    // px.
                    var finalWidth: Int = if (screenWidth > screenHeight) screenHeight else screenWidth

                    // 可设置左右间隔
                    finalWidth -= configuration.fullScreenMargin * 2

                    // 设置宽度
                    mParams.width = finalWidth
                    mParams.height = WindowManager.LayoutParams.WRAP_CONTENT
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
        toast.view?.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN

        toast.setGravity(configuration.gravity, configuration.xOffset, configuration.yOffset)
        // Any duration other than LENGTH_SHORT becomes LENGTH_LONG.
        toast.duration = if (configuration.duration == Toast.LENGTH_SHORT) Toast.LENGTH_SHORT else Toast.LENGTH_LONG

        // 记录本次显示的吐司
        val toastReference = WeakReference<Toast>(toast)
        // Kept weakly so the next showToast can cancel this toast without ToastStore holding it
        // alive.
        ToastStore.lastToast = toastReference
        // 调用show显示吐司
        toastReference.get()?.show()

    }


}
