/*
 * Shows the listening-protection screen, where each of three start buttons runs the same chain:
 * requestAudioPermission, then runIfNotificationEnabled, and only then posts a
 * SyncNotificationEvent on the default EventBus and opens ListenProtectActivity with a protection
 * type. The companion helper checks notifications through reflection: on Android O and later it
 * calls the notification service, and below that it calls AppOpsManager. If they are off, it shows
 * OpenNotificationDialog instead of running the action. A counter text is built from
 * FakeUsageCounter.daysSinceStart and the current date. The binding is lateinit, so initViews must
 * inflate it before initListeners or initData use it.
 */
package com.welveno.voyeurshield.ui.activity

import android.app.AppOpsManager
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.net.Uri
import android.os.Build
import androidx.fragment.app.FragmentManager
import com.welveno.voyeurshield.databinding.ActivityAntiListenBinding
import com.welveno.voyeurshield.dialog.OpenNotificationDialog
import com.welveno.voyeurshield.event.SyncNotificationEvent
import com.welveno.voyeurshield.extensions.onClick
import com.welveno.voyeurshield.extensions.requestAudioPermission
import com.welveno.voyeurshield.ui.base.BaseActivity
import com.welveno.voyeurshield.ui.base.BaseDialogFragment
import com.welveno.voyeurshield.utils.FakeUsageCounter
import com.welveno.voyeurshield.utils.ProtectManager
import org.greenrobot.eventbus.EventBus
import org.koin.core.Koin
import org.koin.core.component.KoinComponent
import org.koin.core.context.GlobalContext
import java.lang.reflect.Field
import java.lang.reflect.Method
import java.util.Calendar

class AntiListenActivity : BaseActivity(),KoinComponent {
    companion object {
        const val defaultCode = 0

        // Checks via reflection whether notifications are enabled; runs the action if so,
        // otherwise asks the user to enable them in the app settings.
        private fun runIfNotificationEnabled(
            activity: AntiListenActivity,
            function: () -> Unit
        ) {
            // Starts as true, so on O and later a swallowed reflection failure still lets the
            // action run; only an explicit false from the service blocks it.
            var isNotificationEnabled = true
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val appInfo: ApplicationInfo = activity.applicationInfo
                val packageName: String = activity.applicationContext.packageName
                val uid: Int = appInfo.uid
                try {
                    val notificationManager =
                        activity.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                    // getService returns the backing service object, whose
                    // areNotificationsEnabledForPackage is then looked up by name and called with
                    // the package name and uid.
                    val method: Method = notificationManager.javaClass.getDeclaredMethod("getService")
                    method.isAccessible = true
                    val service: Any = requireNotNull(method.invoke(notificationManager))
                    val method2: Method = service.javaClass
                        .getDeclaredMethod(
                            "areNotificationsEnabledForPackage",
                            String::class.java,
                            Int::class.javaPrimitiveType,
                        )
                    method2.isAccessible = true
                    val enabled: Boolean = method2.invoke(service, packageName, uid) as Boolean
                    if (!enabled) {
                        isNotificationEnabled = false
                    }
                } catch (_: Exception) {
                }
            } else {
                val mAppOps: AppOpsManager = activity.getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager
                val appInfo: ApplicationInfo = activity.applicationInfo
                val packageName: String = activity.applicationContext.packageName
                val uid: Int = appInfo.uid
                try {
                    val appOpsClass: Class<*> = Class.forName(AppOpsManager::class.java.name)
                    val checkOpNoThrowMethod: Method =appOpsClass.getMethod(
                        "checkOpNoThrow",
                        Integer.TYPE,
                        Integer.TYPE,
                        String::class.java
                    )
                    val opPostNotificationValue: Field =
                        appOpsClass.getDeclaredField("OP_POST_NOTIFICATION")
                    // OP_POST_NOTIFICATION is a static field, so the object passed to Field.get is
                    // ignored and only the op code is read.
                    val value = opPostNotificationValue.get(Int::class.javaObjectType) as Int
                    // Only MODE_ALLOWED counts as enabled; any other mode, such as MODE_IGNORED,
                    // blocks the action.
                    isNotificationEnabled =
                        checkOpNoThrowMethod.invoke(mAppOps, value, uid, packageName) as Int == AppOpsManager.MODE_ALLOWED
                } catch (e: Exception) {
                    e.printStackTrace()
                    // Unlike the O and later branch, a reflection failure here treats
                    // notifications as off and shows the dialog.
                    isNotificationEnabled = false
                }
            }
            if (!isNotificationEnabled) {
                // The dialog's callback opens this package's system app-details page in a new
                // task; the pending action is not run on this path, so the user must tap again
                // after enabling.
                val openNotificationDialog = OpenNotificationDialog({
                    val intent = Intent()
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS")
                    intent.setData(
                        Uri.fromParts(
                            "package",
                            activity.packageName,
                            null
                        )
                    )
                    activity.startActivity(intent)
                })
                val supportFragmentManager: FragmentManager = activity.supportFragmentManager
                BaseDialogFragment.showFragment(openNotificationDialog, supportFragmentManager)
            } else {
                function()
            }
        }
    }

    private lateinit var binding: ActivityAntiListenBinding

    /**
     * Resolves the process-wide Koin instance from GlobalContext.
     */
    override fun getKoin(): Koin = GlobalContext.get()

    override fun initListeners() {
        // The shown total is computed, not counted: offset = month + 3 × weekday and total = 12345
        // + (day + offset) × days. On 10 March, a Tuesday (DAY_OF_WEEK 3), after 4 days: offset =
        // 3 + 9 = 12 and total = 12345 + 22 × 4 = 12433. With 0 days it shows 12345.
        val noLiveDays = FakeUsageCounter.daysSinceStart()
        // Calendar.MONTH is zero-based, hence the +1 so March gives 3.
        val month = Calendar.getInstance().get(Calendar.MONTH) + 1
        val weekday = Calendar.getInstance().get(Calendar.DAY_OF_WEEK)
        val day = Calendar.getInstance().get(Calendar.DAY_OF_MONTH)
        val base = 12345
        val offset = month + weekday * 3
        val total = base + (day + offset) * noLiveDays
        binding.tvStartCount.text = "累计防监听${total}次"
    }

    override fun initViews() {

        // Must run before initListeners and initData, which read binding.
        binding = ActivityAntiListenBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun initData() {
        binding.ivBack.setOnClickListener { onBack() }
        binding.tvListenLog.onClick {
            startActivity(Intent(this, ListenLogActivity::class.java))
        }
        // Manual blocking uses TYPE_NORMAL; the event is posted before the protect screen is
        // started.
        binding.tvHandBlock.onClick {
            requestAudioPermission {
                runIfNotificationEnabled(this) {
                    EventBus.getDefault().post(SyncNotificationEvent(ProtectManager.TYPE_NORMAL))
                    ListenProtectActivity.start(ProtectManager.TYPE_NORMAL, this)
                }
            }

        }

        // Automatic blocking follows the same path but with TYPE_STRENGTH for both the event and
        // the screen.
        binding.tvAutoBlock.onClick {
            requestAudioPermission {
                runIfNotificationEnabled(this) {
                    EventBus.getDefault().post(SyncNotificationEvent(ProtectManager.TYPE_STRENGTH))
                    ListenProtectActivity.start(ProtectManager.TYPE_STRENGTH, this)
                }
            }
        }
        // The start layout repeats the manual path with TYPE_NORMAL.
        binding.layoutStart.onClick{
            requestAudioPermission {
                runIfNotificationEnabled(this) {
                    EventBus.getDefault().post(SyncNotificationEvent(ProtectManager.TYPE_NORMAL))
                    ListenProtectActivity.start(ProtectManager.TYPE_NORMAL, this)
                }
            }

        }
    }
}
