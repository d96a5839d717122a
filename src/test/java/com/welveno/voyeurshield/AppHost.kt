package com.welveno.voyeurshield

import android.app.Activity
import android.app.Notification
import android.app.NotificationManager
import android.app.Service
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.media.AudioManager
import android.media.AudioRecordingConfiguration
import android.media.MediaRecorder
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
import android.webkit.WebView
import android.widget.FrameLayout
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
    /**
     * The cast fails unless the runner makes App the application.
     */
    val app = RuntimeEnvironment.getApplication() as App
    /**
     * The path is relative, so tests must run with the module directory as the working directory.
     */
    val backend: BackendStandIn = BackendStandIn.start(File("src/main/assets"))
    /**
     * Kept in start order. The last one is the top activity.
     */
    private val activities = ArrayList<ActivityController<out Activity>>()
    val services = ArrayList<Service>()
    /**
     * Only one request is kept. A second one before answerPermissions replaces the first.
     */
    private var permissionRequest: Pair<Activity, Intent>? = null
    private val recordings = ArrayList<AudioRecordingConfiguration>()
    /**
     * How many of shadowOf(app).shownToasts newToasts has already returned.
     */
    private var toastsSeen = 0
    private var notificationsSeen = emptyList<String>()
    var inBackground = false
        private set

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
        // Loaded by name because INotificationManager is a hidden interface.
        val serviceType = Class.forName("android.app.INotificationManager")
        // Only the notifications-enabled query is answered here. Every other call goes to the real
        // service, and a call with no arguments gets an empty array instead of null.
        ReflectionHelpers.setStaticField(NotificationManager::class.java, "sService", Proxy.newProxyInstance(serviceType.classLoader, arrayOf(serviceType)) { _, method, args ->
            if (method.name == "areNotificationsEnabledForPackage") true else method.invoke(service, *(args ?: emptyArray()))
        })
    }

    /**
     * Null until an activity is launched.
     */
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
        // Robolectric's main looper is paused, so its clock is advanced by the real time elapsed
        // in roughly 20 ms steps. A postDelayed of 1500 ms then runs about 1.5 s of real time
        // later.
        var last = System.currentTimeMillis()
        val end = last + millis
        while (last < end) {
            Thread.sleep(20)
            val now = System.currentTimeMillis()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(now - last))
            last = now
            follow()
        }
        // Runs whatever is due at the final clock time.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Waits, as [waitFor] does, until [condition] holds; fails after [millis]. */
    fun waitUntil(millis: Long = 10000, condition: () -> Boolean) {
        // Returns at once, without running the looper, if the condition already holds.
        val end = System.currentTimeMillis() + millis
        while (!condition()) {
            // The message names the top activity and its texts to show where the wait stuck.
            if (System.currentTimeMillis() > end) throw AssertionError("still waiting after $millis ms on ${top?.javaClass?.simpleName}: ${texts()}")
            waitFor(50)
        }
    }

    /** Closes the full-screen ads on top (the SDK's once its video is over, the ad server's), until [until] holds. */
    fun closeAdsUntil(until: () -> Boolean) {
        // A 30 s limit, since an SDK video must play to its end before its close shows.
        waitUntil(30000) {
            if (!until()) {
                val close = find { (it is TextView && it.text == "×") || it.idName() == "iv_close" }
                // When no close button is shown yet, this does nothing and the wait goes on.
                close?.performClick()
                waitFor(100)
            }
            until()
        }
    }

    private fun follow() {
        val shadowApp = shadowOf(app)
        while (true) {
            // Every started service is created and given one start command. The intent must name
            // its component explicitly.
            val service = shadowApp.nextStartedService ?: break
            val type = Class.forName(service.component!!.className).asSubclass(Service::class.java)
            services.add(Robolectric.buildService(type, service).create().startCommand(0, 1).get())
        }
        // filter makes a copy, so removing from activities inside forEach is allowed.
        activities.filter { it.get().isFinishing }.forEach {
            activities.remove(it)
            it.pause().stop().destroy()
            // The activity underneath is restarted and resumed, as Android resumes it.
            showAgain()
        }
        var intent = shadowApp.nextStartedActivity
        while (intent != null) {
            val name = intent.component?.className
            // Permission requests are held for answerPermissions instead of being started.
            if (intent.action == PackageManager.ACTION_REQUEST_PERMISSIONS) {
                // Needs an activity on the stack to receive the later result.
                permissionRequest = top!! to intent
                println("asks for ${intent.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES)!!.joinToString()}")
            } else if (name == null || intent.component?.packageName != app.packageName) {
                println("outside the app: $intent")
            } else {
                // The current top is paused and stopped before the new activity covers it.
                activities.lastOrNull()?.pause()?.stop()
                activities.add(Robolectric.buildActivity(Class.forName(name).asSubclass(Activity::class.java), intent).setup())
            }
            intent = shadowApp.nextStartedActivity
        }
    }

    private fun showAgain() {
        // Does nothing when no activity is left.
        activities.lastOrNull()?.restart()?.resume()?.get()?.run {
            // The window of an activity shown again stays on screen, as Android keeps it.
            if (!window.decorView.isAttachedToWindow) windowManager.addView(window.decorView, window.attributes)
        }
    }

    /** Sends the app to the background, as the home key does. */
    fun home() {
        activities.lastOrNull()?.pause()?.stop()
        inBackground = true
    }

    /** Brings the app back from the background. */
    fun foreground() {
        // Calling this without an earlier home() changes nothing.
        if (inBackground) showAgain()
        inBackground = false
    }

    /** Answers the permission request that waits, as Android's permission screen delivers the answer. */
    fun answerPermissions(allow: Boolean) {
        // Clears the request first, so each request can be answered only once.
        val (activity, request) = permissionRequest ?: throw IllegalStateException("no permission request waits")
        permissionRequest = null
        val names = request.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES)!!
        if (allow) shadowOf(app).grantPermissions(*names) else {
            shadowOf(app).denyPermissions(*names)
            // Once refused, Android tells the app to explain why it asks.
            names.forEach { shadowOf(app.packageManager).setShouldShowRequestPermissionRationale(it, true) }
        }
        // Every permission in the request gets the same answer.
        val results = IntArray(names.size) { if (allow) PackageManager.PERMISSION_GRANTED else PackageManager.PERMISSION_DENIED }
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, Intent()
            .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, names)
            .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, results))
    }

    /** Another app starts recording from the microphone, as the audio service tells the app. */
    fun record() {
        val audio = shadowOf(app.getSystemService(Context.AUDIO_SERVICE) as AudioManager)
        // Each call adds another active recording with the next session id. Earlier recordings
        // stay active.
        recordings.add(audio.createActiveRecordingConfiguration(recordings.size + 1, MediaRecorder.AudioSource.MIC, "other.app"))
        audio.setActiveRecordingConfigurations(recordings.toList(), true)
    }

    /** Types [text] into the shown field whose id name is [id]. */
    fun type(id: String, text: String) {
        (find { it.idName() == id } as? TextView ?: throw IllegalArgumentException("no field $id shown")).text = text
    }

    /** The texts of the toasts shown since the last call. */
    fun newToasts(): List<String> {
        val toasts = shadowOf(app).shownToasts
        // Custom-view toasts give their view's texts. Plain ones give the text held by the shadow.
        return toasts.drop(toastsSeen).also { toastsSeen = toasts.size }.map { toast ->
            toast.view?.let(::textsOf)?.joinToString(" ") ?: ReflectionHelpers.getField<String>(shadowOf(toast), "text")
        }
    }

    /** The app's notifications that are new or have changed since the last call. */
    fun newNotifications(): List<String> {
        val now = (app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).activeNotifications.map {
            val view = it.notification.contentView
            val texts = view?.let { textsOf(view.apply(app, FrameLayout(app))) }.orEmpty() +
                listOfNotNull(it.notification.extras.getCharSequence(Notification.EXTRA_TITLE), it.notification.extras.getCharSequence(Notification.EXTRA_TEXT))
            "${it.id}: ${texts.joinToString(" ").ifEmpty { "no text" }}" + (view?.let { ", view ${app.resources.getResourceEntryName(view.layoutId)}" } ?: "")
        }
        // A notification whose id or texts changed comes back again. One that was removed is not
        // reported.
        return (now - notificationsSeen.toSet()).also { notificationsSeen = now }
    }

    /** The URL that the shown WebView loaded. */
    fun webUrl(): String? = viewOf(WebView::class.java)?.let { shadowOf(it).lastLoadedUrl }

    /** The windows on screen: the top activity's and those opened over it, the top one last. */
    fun windows(): List<View> {
        // mViews lists every window in the order it was added.
        val views = ReflectionHelpers.getField<List<View>>(WindowManagerGlobal.getInstance(), "mViews")
        // With no top window found, indexOf gives -1, which becomes 0, so all windows are kept.
        return views.drop(views.indexOf(top?.window?.decorView).coerceAtLeast(0)).filter { it.isShown }
    }

    /** Taps the top-most shown view whose id name or text is [target]. */
    fun tap(target: String) {
        // Matches an id name or the exact whole text. Partial text does not match.
        val view = find { view -> view.idName() == target || (view is TextView && view.text.toString() == target) } ?: throw IllegalArgumentException("nothing shown is called $target")
        var clickable: View = view
        // Climbs to the nearest clickable ancestor. If there is none, the root view is clicked.
        while (!clickable.isClickable && clickable.parent is View) clickable = clickable.parent as View
        // A touch on a disabled view does nothing.
        if (clickable.isEnabled) clickable.performClick()
    }

    /**
     * Ids above 0xFFFFFF come from resources. Generated ids stay below that, so they have no name.
     */
    private fun View.idName(): String? = if (id > 0xFFFFFF) runCatching { resources.getResourceEntryName(id) }.getOrNull() else null

    /** The top-most shown view of [type]. */
    fun <T : View> viewOf(type: Class<T>): T? = find { type.isInstance(it) }?.let(type::cast)

    /**
     * Windows are searched from the top one down. Within a window the search is depth-first,
     * parent before children.
     */
    private fun find(matches: (View) -> Boolean): View? {
        fun search(view: View): View? {
            // A view that is not shown hides its whole subtree from the search.
            if (!view.isShown) return null
            if (matches(view)) return view
            if (view is ViewGroup) (0 until view.childCount).forEach { search(view.getChildAt(it))?.let { found -> return found } }
            return null
        }
        return windows().reversed().firstNotNullOfOrNull { search(it) }
    }

    /** Presses back in the top window. */
    fun back() {
        // Throws NoSuchElementException when no window is shown.
        val window = windows().last()
        window.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
        window.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK))
    }

    /** The texts shown, window by window. */
    fun texts(): List<String> = windows().flatMap(::textsOf)

    private fun textsOf(root: View): List<String> {
        val texts = ArrayList<String>()
        fun collect(view: View) {
            // Only the view's own visibility is checked here, so texts inside views that are not
            // visible are skipped.
            if (view.visibility != View.VISIBLE) return
            if (view is TextView && view.text.isNotBlank()) texts.add(view.text.toString())
            if (view is ViewGroup) (0 until view.childCount).forEach { collect(view.getChildAt(it)) }
        }
        collect(root)
        return texts
    }

    /** Draws the windows, the top one last, into a PNG. */
    fun screenshot(file: File) {
        val windows = windows()
        // maxOf throws on an empty list. coerceAtLeast(1) keeps createBitmap from getting a zero
        // size.
        val width = windows.maxOf { it.width }.coerceAtLeast(1)
        val height = windows.maxOf { it.height }.coerceAtLeast(1)
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        canvas.drawColor(Color.WHITE)
        windows.forEach { window ->
            val gravity = (window.layoutParams as? WindowManager.LayoutParams)?.gravity ?: 0
            // Bottom-gravity windows sit at the bottom, and others are centred. With height 2000
            // and a 600 px window, top is 1400 at the bottom or 700 when centred.
            val top = if (gravity and Gravity.VERTICAL_GRAVITY_MASK == Gravity.BOTTOM) height - window.height else (height - window.height) / 2
            canvas.save()
            canvas.translate((width - window.width) / 2f, top.toFloat())
            window.draw(canvas)
            canvas.restore()
        }
        file.parentFile?.mkdirs()
        // PNG is lossless, so the quality value of 100 has no effect.
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
