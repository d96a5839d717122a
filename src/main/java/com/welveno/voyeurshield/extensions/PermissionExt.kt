package com.welveno.voyeurshield.extensions

import android.Manifest

import com.welveno.voyeurshield.dialog.PermissionTipDialog
import com.welveno.voyeurshield.ui.activity.AntiListenActivity
import com.permissionx.guolindev.PermissionX

/**
 * 申请麦克风权限，申请期间显示权限说明弹窗
 * @param function 权限通过时执行的回调函数
 */
fun AntiListenActivity.requestAudioPermission(function: () -> Unit) {
    // 1. 创建权限说明弹窗
    val permissionDialog = PermissionTipDialog.createPermissionDialog(
        this,
        title = "麦克风权限说明",
        content = "为了您能获得最佳使用体验，我们需要向您申请开启麦克风权限，用于音频输入防护服务，拒绝授权将无法使用完整防护功能",
    )

    // 2. 显示权限说明弹窗
    permissionDialog.show()

    // 3. 申请录音权限，结果返回后关闭说明弹窗
    // The explanation dialog stays visible during the system prompt; kind 2 dismisses it on any
    // result and runs function only when granted.
    PermissionX.init(this)
        .permissions(Manifest.permission.RECORD_AUDIO)
        .request(DialogResultCallback(2, permissionDialog, function))
}
