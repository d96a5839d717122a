package com.welveno.voyeurshield.extensions

import android.content.Context
import android.os.SystemClock
import android.view.View

/**
 * Runs [block] on every click.
 */
fun View.onClick(block: (View) -> Unit) = setOnClickListener { block(it) }

/**
 * Runs [block] on a click, but not again within half a second, so a double tap acts once.
 */
fun View.onSafeClick(block: (View) -> Unit) {
    // lastClick belongs to this one listener, so each onSafeClick call starts its own throttle.
    var lastClick = 0L
    setOnClickListener {
        val now = SystemClock.elapsedRealtime()
        // elapsedRealtime is monotonic, so changing the wall clock cannot block or allow clicks.
        if (now - lastClick >= 500L) {
            lastClick = now
            block(it)
        }
    }
}

fun View.setVisible(visible: Boolean) {
    visibility = if (visible) View.VISIBLE else View.GONE
}

/**
 * Scales dp so that the screen is 360dp wide, the width the layouts are made for.
 */
fun Context.adjustToScreen() {
    val metrics = resources.displayMetrics
    // Example: a screen 1080 px wide gets density 3.0 and densityDpi 480.
    metrics.density = metrics.widthPixels / 360f
    metrics.densityDpi = (160 * metrics.density).toInt()
    metrics.scaledDensity = metrics.density
}
