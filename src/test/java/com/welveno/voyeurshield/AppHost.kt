package com.welveno.voyeurshield

import android.app.Activity
import android.app.NotificationManager
import android.app.Service
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.net.ConnectivityManager
import android.net.DhcpInfo
import android.net.NetworkInfo
import android.net.wifi.WifiManager
import android.os.Looper
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.WindowManagerGlobal
import android.widget.TextView
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowNetwork
import org.robolectric.shadows.ShadowNetworkInfo
import org.robolectric.shadows.ShadowWifiInfo
import org.robolectric.util.ReflectionHelpers
import standin.BackendStandIn
import java.io.File
import java.lang.reflect.Proxy
import java.net.InetAddress
import java.time.Duration

/**
 * Plays Android's part for the app under Robolectric: the backend stand-in listening, Wi-Fi on
 * 127.0.0.1, the launcher activity started, and each activity or service the app starts brought up
 * in turn; taps by view id or text, back, and waits.
 */
class AppHost {
    val app = RuntimeEnvironment.getApplication() as App
    val backend: BackendStandIn = BackendStandIn.start(File("src/main/assets"))
    private val activities = ArrayList<ActivityController<out Activity>>()
    val services = ArrayList<Service>()

    init {
        val wifi = app.getSystemService(Context.WIFI_SERVICE) as WifiManager
        shadowOf(wifi).setConnectionInfo(ShadowWifiInfo.newInstance().also {
            shadowOf(it).setInetAddress(InetAddress.getByName("127.0.0.1"))
        })
        shadowOf(wifi).setDhcpInfo(DhcpInfo().apply { gateway = 0x0100007f })
        val connectivity = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
            NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED))
        // The network is up, as the connectivity service tells the callbacks that the app registered.
        shadowOf(connectivity).networkCallbacks.forEach { it.onAvailable(connectivity.activeNetwork ?: ShadowNetwork.newInstance(1)) }
        // Notifications are on for the app, as the notification service of a device tells.
        val service = ReflectionHelpers.callStaticMethod<Any>(NotificationManager::class.java, "getService")
        val serviceType = Class.forName("android.app.INotificationManager")
        ReflectionHelpers.setStaticField(NotificationManager::class.java, "sService", Proxy.newProxyInstance(serviceType.classLoader, arrayOf(serviceType)) { _, method, args ->
            if (method.name == "areNotificationsEnabledForPackage") true else method.invoke(service, *(args ?: emptyArray()))
        })
    }

    val top: Activity? get() = activities.lastOrNull()?.get()

    /** Starts the launcher activity, then waits for the app to settle. */
    fun <T : Activity> launch(launcher: Class<T>, millis: Long = 1000) {
        activities.add(Robolectric.buildActivity(launcher).setup())
        waitFor(millis)
    }

    /**
     * Runs the main thread, its clock kept with the real one, and follows started activities,
     * services and finishes for [millis].
     */
    fun waitFor(millis: Long) {
        var last = System.currentTimeMillis()
        val end = last + millis
        while (last < end) {
            Thread.sleep(20)
            val now = System.currentTimeMillis()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(now - last))
            last = now
            follow()
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Waits, as [waitFor] does, until [condition] holds; fails after [millis]. */
    fun waitUntil(millis: Long = 10000, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + millis
        while (!condition()) {
            if (System.currentTimeMillis() > end) throw AssertionError("still waiting after $millis ms on ${top?.javaClass?.simpleName}: ${texts()}")
            waitFor(50)
        }
    }

    /** Closes the full-screen ads on top (the SDK's once its video is over, the ad server's), until [until] holds. */
    fun closeAdsUntil(until: () -> Boolean) {
        waitUntil(30000) {
            if (!until()) {
                val close = find { (it is TextView && it.text == "×") || it.idName() == "iv_close" }
                close?.performClick()
                waitFor(100)
            }
            until()
        }
    }

    private fun follow() {
        val shadowApp = shadowOf(app)
        while (true) {
            val service = shadowApp.nextStartedService ?: break
            val type = Class.forName(service.component!!.className).asSubclass(Service::class.java)
            services.add(Robolectric.buildService(type, service).create().startCommand(0, 1).get())
        }
        activities.filter { it.get().isFinishing }.forEach {
            activities.remove(it)
            it.pause().stop().destroy()
            activities.lastOrNull()?.restart()?.resume()?.get()?.run {
                // The window of an activity shown again stays on screen, as Android keeps it.
                if (!window.decorView.isAttachedToWindow) windowManager.addView(window.decorView, window.attributes)
            }
        }
        var intent = shadowApp.nextStartedActivity
        while (intent != null) {
            val name = intent.component?.className
            if (name == null || intent.component?.packageName != app.packageName) {
                println("outside the app: $intent")
            } else {
                activities.lastOrNull()?.pause()?.stop()
                activities.add(Robolectric.buildActivity(Class.forName(name).asSubclass(Activity::class.java), intent).setup())
            }
            intent = shadowApp.nextStartedActivity
        }
    }

    /** The windows on screen: the top activity's and those opened over it, the top one last. */
    fun windows(): List<View> {
        val views = ReflectionHelpers.getField<List<View>>(WindowManagerGlobal.getInstance(), "mViews")
        return views.drop(views.indexOf(top?.window?.decorView).coerceAtLeast(0)).filter { it.isShown }
    }

    /** Taps the top-most shown view whose id name or text is [target]. */
    fun tap(target: String) {
        val view = find { view -> view.idName() == target || (view is TextView && view.text.toString() == target) } ?: throw IllegalArgumentException("nothing shown is called $target")
        var clickable: View = view
        while (!clickable.isClickable && clickable.parent is View) clickable = clickable.parent as View
        clickable.performClick()
    }

    private fun View.idName(): String? = if (id > 0) runCatching { resources.getResourceEntryName(id) }.getOrNull() else null

    /** The top-most shown view of [type]. */
    fun <T : View> viewOf(type: Class<T>): T? = find { type.isInstance(it) }?.let(type::cast)

    private fun find(matches: (View) -> Boolean): View? {
        fun search(view: View): View? {
            if (!view.isShown) return null
            if (matches(view)) return view
            if (view is ViewGroup) (0 until view.childCount).forEach { search(view.getChildAt(it))?.let { found -> return found } }
            return null
        }
        return windows().reversed().firstNotNullOfOrNull { search(it) }
    }

    /** Presses back in the top window. */
    fun back() {
        val window = windows().last()
        window.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
        window.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK))
    }

    /** The texts shown, window by window. */
    fun texts(): List<String> = windows().flatMap { window ->
        val texts = ArrayList<String>()
        fun collect(view: View) {
            if (!view.isShown) return
            if (view is TextView && view.text.isNotBlank()) texts.add(view.text.toString())
            if (view is ViewGroup) (0 until view.childCount).forEach { collect(view.getChildAt(it)) }
        }
        collect(window)
        texts
    }

    /** Draws the windows, the top one last, into a PNG. */
    fun screenshot(file: File) {
        val windows = windows()
        val width = windows.maxOf { it.width }.coerceAtLeast(1)
        val height = windows.maxOf { it.height }.coerceAtLeast(1)
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        canvas.drawColor(Color.WHITE)
        windows.forEach { window ->
            val gravity = (window.layoutParams as? WindowManager.LayoutParams)?.gravity ?: 0
            val top = if (gravity and Gravity.VERTICAL_GRAVITY_MASK == Gravity.BOTTOM) height - window.height else (height - window.height) / 2
            canvas.save()
            canvas.translate((width - window.width) / 2f, top.toFloat())
            window.draw(canvas)
            canvas.restore()
        }
        file.parentFile?.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
