/*
 * Thin logging facade over Timber: each helper tags the next log call and forwards it. The
 * debug-style names log at debug priority, and the warn helpers log at error priority.
 */
package com.welveno.android.ad.utils

import androidx.annotation.RestrictTo
import timber.log.Timber

@RestrictTo(RestrictTo.Scope.LIBRARY)
object AdLog {
    /**
     * Tree that formats messages with String.format and drops any message whose tag is null or
     * empty; it has effect only once planted in Timber.
     */
    val adMainLogger = object : Timber.DebugTree() {
        override fun formatMessage(message: String, args: Array<out Any?>): String {
            return message.format(*args)
        }

        override fun isLoggable(tag: String?, priority: Int): Boolean {
            return !tag.isNullOrEmpty() && tag != "" && tag != ""
        }
    }

    fun logDebug(tag: String, message: String?, vararg any: Any?) {
        Timber.tag(tag).d(message, *any)
    }

    fun d(tag: String, message: String?) = logDebug(tag, message)

    fun i(tag: String, message: String?) = logDebug(tag, message)

    fun debug(tag: String, message: String?) = logDebug(tag, message)

    fun log(tag: String, message: String?) = logDebug(tag, message)

    fun warn(tag: String, message: String?) = logWarn(tag, message)

    fun logWarn(tag: String, message: String?, vararg any: Any?) {
        Timber.tag(tag).e(message, *any)
    }
}
