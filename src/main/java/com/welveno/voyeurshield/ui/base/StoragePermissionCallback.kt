/*
 * Handles an activity result by checking all-files access and showing a tip dialog on the
 * fragment's activity when that access is not granted.
 */
package com.welveno.voyeurshield.ui.base

import android.os.Build
import android.os.Environment
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.welveno.voyeurshield.extensions.showTipDialog

class StoragePermissionCallback(private val fragment:BaseFragment): ActivityResultCallback<ActivityResult>{

    override fun onActivityResult(result: ActivityResult) {
        // isExternalStorageManager exists only from Android R, so the version test comes first;
        // below R the tip is always shown.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R || !Environment.isExternalStorageManager()){
            fragment.requireActivity().showTipDialog("需要开启管理所有文件权限，才能更好的使用文件管理" , 0, 1500L, null)
        }
    }
}
