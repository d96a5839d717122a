/*
 * Provides the entry points for toasts. showToast copies ToastStore's default config and applies
 * an optional configuration block. It then cancels the previous toast and runs ShowToastLambda on
 * the main thread, either directly or through a posted Handler.
 */
package com.welveno.voyeurshield.utils.toast

import android.os.Handler
import android.os.Looper
import android.widget.Toast
import java.lang.ref.WeakReference

/**
 * 将提示磁贴显示一段时间后运行方法
 *
 * @param function
 */
fun toastThenRun(function: () -> Unit){
    showToast("提交成功",true, null)
    // The function runs 1500 ms later on the main looper, whether or not the toast was shown.
    Handler(Looper.getMainLooper()).postDelayed(
        { function() },
        1500L
    )
}


 fun showToast(msg: String?,isShowIcon:Boolean=false,config:(ToastConfig.()->Unit)?){
     // Copying keeps the configuration block from changing the shared default.
     var configuration: ToastConfig=ToastStore.defaultConfig.copy()
     if (config!=null){
         configuration = configuration.copy().apply {
             this.config()
         }
     }
     // 设置是否显示图标
     configuration.isShowIcon = isShowIcon
     // A null or empty message returns here, before the context check, so it does nothing even
     // when the store is uninitialized.
     if (msg.isNullOrEmpty()) return
     // 请不要吐出一个null的吐司
     // 检查该参数是否被初始化，没有就抛出错误，限制为不可为空
    if (ToastStore.appContext==null) error("没有初始化，需要在application中初始化获取appcontext")

    // 下面是之前的引用关系解除
    val toastReference :WeakReference<Toast>? = ToastStore.lastToast
    // 取消
    toastReference?.get()?.cancel()

    // 执行
    val showToastLambda = ShowToastLambda(msg=msg, configuration = configuration)
    // Runs synchronously when already on the main thread; otherwise the toast is posted to it.
    if (Looper.myLooper() == Looper.getMainLooper()) {
        showToastLambda.invoke() // 调用 invoke 方法
    } else {
        Handler(Looper.getMainLooper()).post {
            showToastLambda.invoke()
        }
    }
}

/**
 * 显示简单的Toast，Toast文本
 *
 * @param msg
 */
fun showSimpleToast(msg: String?) {
    showToast(msg, false, null)
}
