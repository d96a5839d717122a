package com.welveno.voyeurshield.utils.macaddress

import android.os.Handler
import android.os.Looper

object MacAddressUtils {
    /** FunctionTask hands its results to the main thread through this handler. */
    val mainHandler = Handler(Looper.getMainLooper())
}
