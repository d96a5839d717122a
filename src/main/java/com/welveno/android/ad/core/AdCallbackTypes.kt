package com.welveno.android.ad.core

/** An ad's load result or close, handed to the caller. */
typealias AdConsumer = (Ad) -> Unit

/** An ad shown at a size (width, height). */
typealias RenderMaterialFunc = (Ad, Int, Int) -> Unit

/** A step with nothing to hand on, such as an ad closed or skipped. */
typealias RenderEmptyFunc = () -> Unit
