/*
 * Sends log calls from forest to every Tree in treeArray. Each Tree builds one message in
 * prepareAndLog, which takes a one-shot tag from popTag, formats the args and appends any
 * throwable's stack trace. It then passes the message to writeLog. DebugTree writes to
 * android.util.Log and names the tag after the calling class when none was set.
 */
package com.welveno.android.ad.utils

import android.os.Build
import android.util.Log
import androidx.annotation.RestrictTo
import java.io.PrintWriter
import java.io.StringWriter
import java.util.regex.Pattern
import kotlin.math.min

@RestrictTo(value = [RestrictTo.Scope.LIBRARY])
object Timber {

    val forest = Forest()

    val trees: MutableList<Tree> = mutableListOf()

    /** Snapshot of the planted trees that [Forest] dispatches to. */
    @Volatile
    var treeArray: Array<Tree> = emptyArray()


    open class DebugTree : Tree() {
        private val ignoredClassNames: List<String> = listOf(
            Timber::class.java.name,
            Forest::class.java.name,
            Tree::class.java.name,
            DebugTree::class.java.name,
        )


        // An explicit tag wins. Otherwise the stack is walked outward from this method, and the
        // first frame outside the logging classes supplies the tag.
        final override fun popTag(): String? {
            //当调用explicitTag没有设置值的时候则生成一个标签
            return super.popTag() ?: Throwable().stackTrace.first { it.className !in ignoredClassNames }
                .let(::createStackElementTag)
        }

        private fun createStackElementTag(element: StackTraceElement): String {
            // For the frame class a.b.MainActivity$onCreate$1, the text after the last dot is
            // MainActivity$onCreate$1, and the pattern strips the trailing $1, leaving
            // MainActivity$onCreate.
            var tag = element.className.substringAfterLast('.')
            // Strip anonymous class suffixes such as $1.
            val m = anonymousClassPattern.matcher(tag)
            if (m.find()) {
                tag = m.replaceAll("")
            }
            // Keep the tag to 23 characters below API 26.
            if (tag.length > 23 && Build.VERSION.SDK_INT < 26) {
                tag = tag.substring(0, 23)
            }
            return tag
        }

        final override fun writeLog(priority: Int, tag: String?, message: String) {
            // Messages under 4000 characters go to Log in a single call, and ASSERT priority goes
            // through Log.wtf instead of Log.println.
            if (message.length < 4000) {
                if (priority == Log.ASSERT) {
                    Log.wtf(tag, message)
                } else {
                    Log.println(priority, tag, message)
                }
                return
            }

            // Split by line, then ensure each line can fit into Log's maximum length.
            var i = 0
            val length = message.length
            // Each line is written in chunks of at most 4000 characters. For example, a
            // 9000-character line without a newline gives chunks ending at 4000, 8000 and 9000.
            while (i < length) {
                var newline = message.indexOf('\n', i)
                newline = if (newline != -1) newline else length
                do {
                    val end = min(newline, i + 4000)
                    val part = message.substring(i, end)
                    if (priority == Log.ASSERT) {
                        Log.wtf(tag, part)
                    } else {
                        Log.println(priority, tag, part)
                    }
                    i = end
                } while (i < newline)
                // Steps past the newline character, so it is not written in any chunk.
                i++
            }
        }

        companion object {
            private val anonymousClassPattern = Pattern.compile("(\\$\\d+)+$")
        }
    }


    abstract class Tree {

        open fun debug(message: String?, vararg args: Any?) {
            prepareAndLog(Log.DEBUG, null, message, *args)
        }


        open fun errorWithException(t: Exception?, message: String?, vararg args: Any) {
            prepareAndLog(Log.ERROR, t, message, *args)
        }


        open fun error(message: String?, vararg args: Any?) {
            prepareAndLog(Log.ERROR, null, message, *args)
        }


        open fun logThrowable(t: Throwable?) {
            prepareAndLog(Log.ERROR, t, null)
        }


        open fun isLoggable(tag: String?): Boolean {
            return true
        }

        fun prepareAndLog(priority: Int, t: Throwable?, message: String?, vararg args: Any?) {
            var message = message
            // The tag is popped before the isLoggable check, so a one-shot explicit tag is used up
            // even when the message is dropped.
            val tag = popTag()
            if (!isLoggable(tag)) {
                return
            }


            // A null or empty message with a throwable logs only the stack trace.
            if (message.isNullOrEmpty()) {
                // Swallow message if it's null and there's no throwable.
                if (t == null) return
                message = getStackTraceString(t)
            } else {
                // Formatting runs only when args are given, so a message containing % and no args
                // is logged as written.
                if (args.size != 0) {
                    message = formatMessage(message, args)
                }

                if (t != null) {
                    message += "\n${getStackTraceString(t)}"
                }
            }

            writeLog(priority, tag, requireNotNull(message))
        }


        open fun formatMessage(message: String, args: Array<out Any?>): String {
            return message.format(*args)
        }

        private fun getStackTraceString(t: Throwable): String {
            val sw = StringWriter(256)
            val pw = PrintWriter(sw, false)
            t.printStackTrace(pw)
            pw.flush()
            return sw.toString()
        }


        abstract fun writeLog(priority: Int, tag: String?, message: String)

        /**
         * Per-thread storage: a tag set by tagAll applies only to the next call on the thread that
         * set it.
         */
        val explicitTag = ThreadLocal<String>()


        open fun popTag(): String? {
            return explicitTag.get()?.also { explicitTag.remove() }
        }
    }


    class Forest : Tree() {
        override fun debug(message: String?, vararg args: Any?) {
            treeArray.forEach { it.debug(message, *args) }
        }


        override fun errorWithException(t: Exception?, message: String?, vararg args: Any) {
            treeArray.forEach { it.errorWithException(t, message, *args) }
        }


        override fun error(message: String?, vararg args: Any?) {
            treeArray.forEach { it.error(message, *args) }
        }


        override fun logThrowable(t: Throwable?) {
            treeArray.forEach { it.logThrowable(t) }
        }

        /**
         * Forest overrides each logging method to delegate, so this is reached only when
         * prepareAndLog is called on the Forest itself.
         */
        override fun writeLog(priority: Int, tag: String?, message: String) {
            throw AssertionError()
        }

        /**
         * Sets the tag on the calling thread for every tree, and each tree uses it once through
         * popTag.
         */
        fun tagAll(tag: String) {
            treeArray.forEach { tree ->
                tree.apply {
                    tree.explicitTag.set(tag)
                }
            }
        }
    }
}
