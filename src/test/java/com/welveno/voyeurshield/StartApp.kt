package com.welveno.voyeurshield

import com.welveno.voyeurshield.ui.LauncherActivity
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The start command (see README): starts the app from its launcher activity, then follows the
 * steps of the `steps` property, comma-separated: a view's id or text to tap, `back`, `wait:<ms>`,
 * `<id>=<text>` to type into a field, `allow` or `deny` for the permission request that waits,
 * `record` (another app starts recording), or `home` (the next step brings the app back). After
 * each step it prints the activity on top, the texts shown, the toasts, changed notifications and
 * a WebView's URL, and writes target/screens/<n>.png.
 */
@RunWith(AppTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {
    /**
     * Koin's context is global to the JVM; stopping it lets the next test's application start it
     * again.
     */
    @After
    fun tearDown() = stopKoin()

    @Test
    fun start() {
        val host = AppHost()
        host.launch(LauncherActivity::class.java, 3000)
        show(host, 0, "start")
        // Without the steps property only the start screen is shown. Blank entries are dropped, so
        // "a,,b" or a trailing comma is harmless. Screens after the start are numbered from 1.
        System.getProperty("steps").orEmpty().split(',').filter { it.isNotBlank() }.forEachIndexed { index, step ->
            host.foreground()
            // Order matters: "wait:" and "=" are matched before the fallback, so such steps are
            // never tapped as text.
            when {
                step == "back" -> host.back()
                step == "allow" || step == "deny" -> host.answerPermissions(step == "allow")
                step == "record" -> host.record()
                step == "home" -> host.home()
                step.startsWith("wait:") -> Unit
                "=" in step -> host.type(step.substringBefore('='), step.substringAfter('='))
                else -> host.tap(step)
            }
            // "wait:2500" waits 2500 ms, and a non-numeric wait waits 1000 ms. A tap on a purely
            // numeric text such as "500" also waits that long.
            host.waitFor(step.removePrefix("wait:").toLongOrNull() ?: 1000)
            // The first step after which the app has closed ends the run; later steps are skipped.
            if (!show(host, index + 1, step)) return
        }
    }

    /** Prints what the step left; false once the app has closed. */
    private fun show(host: AppHost, index: Int, step: String): Boolean {
        if (host.top == null) {
            println("== $index $step: the app has closed")
            return false
        }
        println("== $index $step: ${if (host.inBackground) "in the background" else host.top?.javaClass?.simpleName}")
        host.newToasts().forEach { println("   toast: $it") }
        host.newNotifications().forEach { println("   notification $it") }
        // In the background only toasts and notifications are printed; there are no texts and no
        // screenshot.
        if (host.inBackground) return true
        host.texts().forEach { println("   $it") }
        host.webUrl()?.let { println("   web page: $it") }
        host.screenshot(File("target/screens/$index.png"))
        return true
    }
}
