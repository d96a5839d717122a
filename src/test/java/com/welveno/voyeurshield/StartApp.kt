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
 * steps of the `steps` property, comma-separated: a view's id or text to tap, `back`, or
 * `wait:<ms>`. After each step it prints the activity on top and the texts shown, and writes
 * target/screens/<n>.png.
 */
@RunWith(AppTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {
    @After
    fun tearDown() = stopKoin()

    @Test
    fun start() {
        val host = AppHost()
        host.launch(LauncherActivity::class.java, 3000)
        show(host, 0, "start")
        System.getProperty("steps").orEmpty().split(',').filter { it.isNotBlank() }.forEachIndexed { index, step ->
            when {
                step == "back" -> host.back()
                step.startsWith("wait:") -> Unit
                else -> host.tap(step)
            }
            host.waitFor(step.removePrefix("wait:").toLongOrNull() ?: 1000)
            show(host, index + 1, step)
        }
    }

    private fun show(host: AppHost, index: Int, step: String) {
        println("== $index $step: ${host.top?.javaClass?.simpleName}")
        host.texts().forEach { println("   $it") }
        host.screenshot(File("target/screens/$index.png"))
    }
}
