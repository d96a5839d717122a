/*
 * Wraps a Context to reach the system NotificationManager and to create a quiet notification
 * channel once per instance. The channel id is the application's package name and its name is the
 * app_name string. Lights, vibration and sound are turned off and lock-screen visibility is set to
 * private through AndroidApiHelper before the channel is registered. Callers call
 * ensureNotificationChannel before posting through getManager.
 */
package com.welveno.voyeurshield.utils

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.content.ContextWrapper
import com.welveno.voyeurshield.App
import com.welveno.voyeurshield.ui.main.AndroidApiHelper
import com.tcyn.voyeurshield.R

/**
 * 通知工具类
 */
class NotificationUtils(val context: Context) : ContextWrapper(context) {
    private val packageName: String = App.getInstance().packageName
    /**
     * System Notification Manager Service.
     */
    private val notificationManager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager

    fun getManager(): NotificationManager = notificationManager
    /**
     * System Notification Channel Instance.
     */
    private lateinit var notificationChannel: NotificationChannel
    fun ensureNotificationChannel() {
        // Repeat calls on the same instance return early; a new instance registers the same id
        // again.
        if (::notificationChannel.isInitialized) return
        val channelName: CharSequence = resources.getString(R.string.app_name)
        notificationChannel = AndroidApiHelper.createNotificationChannel(packageName, channelName.toString(), NotificationManager.IMPORTANCE_DEFAULT)
        // These settings must precede registration, because the system ignores most later
        // behaviour changes to an existing channel.
        notificationChannel.apply {
            AndroidApiHelper.disableLights(this)
            AndroidApiHelper.disableVibration(this)
            AndroidApiHelper.disableSound(this)
            AndroidApiHelper.setPrivateOnLockscreen(this)
        }
        notificationManager.createNotificationChannel(notificationChannel)
    }
}
