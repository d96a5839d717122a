/*
 * Runs as a started foreground service that keeps one notification posted under a fixed id. Each
 * onStartCommand rebuilds the notification through updateNotification and re-enters the foreground
 * with it. A SyncNotificationEvent from EventBus swaps in a custom RemoteViews layout whose root
 * opens MainActivity, then runs the same rebuild and startForeground. updateNotification posts a
 * plain, secret-visibility notification until mCustomRemoteViews is set, and the custom-view one
 * afterwards.
 */
package com.welveno.voyeurshield.ui.activity

import android.app.Notification
import android.app.PendingIntent
import android.app.Service
import android.content.Intent
import android.os.Build
import android.os.IBinder
import android.widget.RemoteViews
import androidx.core.app.NotificationCompat
import com.welveno.voyeurshield.event.SyncNotificationEvent
import com.welveno.voyeurshield.ui.main.MainActivity
import com.welveno.voyeurshield.utils.NotificationUtils
import com.tcyn.voyeurshield.R
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class ProtectionService : Service() {

    companion object {
        private const val NOTIFICATION_ID = 101
    }

    /**
     * Holds the latest built notification. Only updateNotification writes it, so that call must
     * come before each startForeground.
     */
    private lateinit var notification: Notification

    /**
     * Created lazily on the first updateNotification and reused afterwards.
     */
    private lateinit var notificationUtils: NotificationUtils

    /**
     * Stays unset until the first SyncNotificationEvent; its isInitialized check decides which
     * notification style is built.
     */
    private lateinit var mCustomRemoteViews: RemoteViews

    override fun onBind(intent: Intent): IBinder? {
        return null
    }

    override fun onCreate() {
        super.onCreate()
        // Registering is needed for the @Subscribe method to receive events; onDestroy unregisters
        // so the bus stops holding the destroyed service.
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
        // Passing true also removes the foreground notification.
        stopForeground(true)
    }


    override fun onStartCommand(startIntent: Intent?, flags: Int, startId: Int): Int {
        updateNotification()

        startForeground(NOTIFICATION_ID, notification)
        // START_STICKY lets the system recreate the service after it is killed; startIntent may
        // then be null, which is harmless because it is never read.
        return START_STICKY
    }

    /**
     * The event's contents are not read; each event replaces the RemoteViews with a fresh
     * inflation of the custom layout. EventBus's default mode runs this on the posting thread.
     */
    @Subscribe
    fun onUpdateNotificationEvent(event: SyncNotificationEvent) {
        mCustomRemoteViews = RemoteViews(packageName, R.layout.layout_notification_custom)

        // 设置点击事件：点击进入 MainActivity
        val resultIntent = Intent(this, MainActivity::class.java)
        val pendingIntent = PendingIntent.getActivity(this, 0, resultIntent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
        mCustomRemoteViews.setOnClickPendingIntent(R.id.layout_notification, pendingIntent)

        updateNotification()

        startForeground(NOTIFICATION_ID, notification)
    }

    private fun updateNotification() {
        if (!::notificationUtils.isInitialized) {
            notificationUtils = NotificationUtils(this)
        }

        val resultIntent = Intent(this, MainActivity::class.java)
        val resultPendingIntent = PendingIntent.getActivity(
            this, 0, resultIntent,
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) PendingIntent.FLAG_MUTABLE
            else PendingIntent.FLAG_IMMUTABLE
        )

        // The custom-view branch sets no visibility, so only the plain notification is hidden from
        // the secure lock screen by VISIBILITY_SECRET.
        notification = if (::mCustomRemoteViews.isInitialized) {
            (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // API 26+ builders take a channel id; here it is notificationUtils.packageName,
                // passed after ensureNotificationChannel has been called.
                notificationUtils.ensureNotificationChannel()
                NotificationCompat.Builder(notificationUtils.context, notificationUtils.packageName)
            } else {
                NotificationCompat.Builder(notificationUtils.context)
            })
                .setCustomContentView(mCustomRemoteViews)
                .setCustomBigContentView(mCustomRemoteViews)
                .setContentIntent(resultPendingIntent)
                .setSmallIcon(R.drawable.icon_app_logo)
                .setWhen(System.currentTimeMillis())
                .setAutoCancel(true)
                .setSound(null)
                .setVibrate(longArrayOf()) // 强制移除震动设置
                .build()
        } else {
            (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                notificationUtils.ensureNotificationChannel()
                NotificationCompat.Builder(notificationUtils.context, notificationUtils.packageName)
            } else {
                NotificationCompat.Builder(notificationUtils.context)
            })
                .setVisibility(NotificationCompat.VISIBILITY_SECRET)
                .setSmallIcon(R.drawable.icon_app_logo)
                .setWhen(System.currentTimeMillis())
                .setAutoCancel(true)
                .setSound(null) // 强制移除声音
                .setVibrate(longArrayOf()) // 强制移除震动
                .build()
        }

        // 发布通知
        val nm = notificationUtils.getManager()
        // Notifying with the same id as startForeground replaces the posted notification rather
        // than adding a second one.
        nm.notify(NOTIFICATION_ID, notification)
    }
}
