/*
 * A no-argument function object around all-files storage access. It checks the SDK level and
 * whether the app already manages external storage, then builds the settings intent. Each path
 * throws NullPointerException.
 */
package com.welveno.voyeurshield.ui.base

import android.content.Intent
import android.os.Build
import android.os.Environment

internal class RequestManagerPermissionAction : (()->Unit)
{

    override fun invoke() {
        // All-files access came with Android 11 (R).
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            throw NullPointerException()
        }
        if (Environment.isExternalStorageManager()) {
            throw NullPointerException()
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // The intent carries the action string of the all-files access settings screen and is
            // not started.
            Intent().setAction("android.settings.MANAGE_APP_ALL_FILES_ACCESS_PERMISSION")
            throw NullPointerException()
        }
    }
}
