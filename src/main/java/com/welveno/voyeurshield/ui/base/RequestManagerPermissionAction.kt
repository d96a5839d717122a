package com.welveno.voyeurshield.ui.base

import android.content.Intent
import android.os.Build
import android.os.Environment

internal class RequestManagerPermissionAction : (()->Unit)
{

    override fun invoke() {
        val androidR = 30
        // Version 30 is Android 11 (R), where all-files access was introduced.
        if (Build.VERSION.SDK_INT < androidR) {
            throw NullPointerException()
        }
        if (Environment.isExternalStorageManager()) {
            throw NullPointerException()
        }
        if (Build.VERSION.SDK_INT >= androidR) {
            Intent().setAction("android.settings.MANAGE_APP_ALL_FILES_ACCESS_PERMISSION")
            throw NullPointerException()
        }
    }
}
