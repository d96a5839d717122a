/*
 * Saves a bundled QR-code drawable as a JPEG in the shared Pictures collection and reports the
 * outcome with a toast. On Android Q and later it inserts a pending MediaStore row, writes the
 * bytes through the content resolver, then clears the pending flag so the image becomes visible.
 * On older versions it first shows a permission tip dialog and requests storage permissions
 * through PermissionX. Only when every permission is granted does it dismiss the tip, write a file
 * directly and hand it to SingleMediaScanner so galleries index it. Each file name carries the
 * current time in milliseconds.
 */
package com.welveno.voyeurshield.utils

import android.Manifest
import android.content.ContentValues
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import androidx.fragment.app.FragmentActivity
import com.welveno.voyeurshield.dialog.PermissionTipDialog
import com.welveno.voyeurshield.utils.toast.showSimpleToast
import com.permissionx.guolindev.PermissionX
import com.tcyn.voyeurshield.R
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

/**
 * drawable 图片保存工具类
 *
 */
class DrawableImageSaver(private val context: FragmentActivity) {

    /**
     * Decoding, and on Q and later the whole write, run synchronously on the calling thread; on
     * older versions the write waits for the permission callback.
     */
    fun saveImage() {
        // 将drawable图片转换为Bitmap
        val bitmap: Bitmap = BitmapFactory.decodeResource(context.resources, R.drawable.image_customer_qrcode)

        // 判断Android版本
        val sdkVer = Build.VERSION.SDK_INT // 获取当前设备的Android版本号
        if (sdkVer >= Build.VERSION_CODES.Q) {

            // Android Q及以上版本，使用MediaStore API
            val values = ContentValues()
            values.put(MediaStore.Images.Media.DISPLAY_NAME, "Image_${System.currentTimeMillis()}.jpg") // 设置文件名
            values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg") // 设置MIME类型
            values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES) // 设置相对路径
            // A pending row is hidden from other apps until the write finishes and the flag is
            // reset to 0 below.
            values.put(MediaStore.Images.Media.IS_PENDING, 1) // 标记为挂起

            val resolver = context.contentResolver
            // insert returns null when the row cannot be created; then nothing is written and no
            // toast is shown.
            val uri: Uri? = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)

            uri?.let {
                try {
                    // use closes the stream after compressing at quality 100, before the pending
                    // flag is cleared.
                    resolver.openOutputStream(uri)?.use { os ->
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, os)
                    }

                    // Clearing first makes the update send only IS_PENDING instead of repeating
                    // name, type and path.
                    values.clear()
                    values.put(MediaStore.Images.Media.IS_PENDING, 0) // 标记为完成
                    resolver.update(uri, values, null, null)
                    showSimpleToast("图片已保存")
                } catch (e: IOException) {
                    // Only IOException is caught; if it happens the update below is not reached.
                    e.printStackTrace()
                    showSimpleToast("图片保存失败")
                }
            }
        } else {

            // 创建保存图片的方法
            val saveImageToGallery = {
                // Android P及以下版本
                val filePath = File(
                    Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
                    "Image_${System.currentTimeMillis()}.jpg"
                )

                try {
                    // The scan request is what makes the directly written file show up in gallery
                    // apps.
                    FileOutputStream(filePath).use { fos ->
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos)
                        SingleMediaScanner(context, filePath)
                        showSimpleToast("图片已保存")
                    }
                } catch (e: IOException) {
                    e.printStackTrace()
                    showSimpleToast("图片保存失败")
                }
            }

            // 权限检查
            if (sdkVer >= Build.VERSION_CODES.TIRAMISU) {
                // Android 13及以上版本
                // 创建权限提示弹窗
                val permissionDialog = PermissionTipDialog.createPermissionDialog(
                    context,
                    "存储权限使用说明：",
                    "为您提供客服功能服务"
                )
                // The tip stays visible while the system request runs and is dismissed only on a
                // full grant.
                permissionDialog.show()
                // When the user denies, onExplainRequestReason shows a rationale dialog listing
                // the denied permissions before the final result arrives.
                PermissionX.init(context)
                .permissions(Manifest.permission.READ_MEDIA_IMAGES)
                .onExplainRequestReason { scope, deniedList ->
                    scope.showRequestReasonDialog(deniedList, "Core fundamental are based on these permissions", "OK", "Cancel")
                }
                .request { allGranted, grantedList, deniedList ->
                    if (allGranted) {
                        permissionDialog.dismiss()
                        // 这里进行保存图片的操作
                        saveImageToGallery()
                    } else {
                        showSimpleToast("These permissions are denied: $deniedList")
                    }
                }
            } else {
                // 创建权限提示弹窗
                val permissionDialog = PermissionTipDialog.createPermissionDialog(
                    context,
                    "存储权限使用说明",
                    "为联系客服提供保存二维码到相册功能"
                )

                permissionDialog.show()
                // Both read and write external storage permissions are requested together;
                // allGranted is true only if both are granted.
                PermissionX.init(context)
                    .permissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                    .onExplainRequestReason { scope, deniedList ->
                        scope.showRequestReasonDialog(deniedList, "Core fundamental are based on these permissions", "OK", "Cancel")
                    }
                    .request { allGranted, grantedList, deniedList ->
                        if (allGranted) {
                            permissionDialog.dismiss()
                            // 这里进行保存图片的操作
                            saveImageToGallery()
                        } else {
                            showSimpleToast("These permissions are denied: $deniedList")
                        }
                    }
            }
        }
    }
}
