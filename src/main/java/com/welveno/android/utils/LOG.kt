package com.welveno.android.utils

import com.orhanobut.logger.AndroidLogAdapter
import com.orhanobut.logger.LogcatLogStrategy
import com.orhanobut.logger.Logger
import com.orhanobut.logger.PrettyFormatStrategy

object LOG {
    @JvmField
    val logLevel = 0

    /**
     * Runs on first access to LOG. Logger calls made before that do not go through this adapter.
     */
    init {
        val formatStrategy: PrettyFormatStrategy = PrettyFormatStrategy.newBuilder()
            .methodCount(0) // (Optional) How many method line to show
            .methodOffset(5) // (Optional) Skips some method invokes in stack trace
            .tag("csxwLogger") // (Optional) Global tag for every log
            .showThreadInfo(true)
            .logStrategy(LogcatLogStrategy())
            .build()
        Logger.addLogAdapter(object : AndroidLogAdapter(formatStrategy) {
            override fun isLoggable(priority: Int, tag: String?): Boolean {
                // Logs when the priority is at least logLevel. With 0, every priority passes.
                return logLevel.compareTo(priority) <= 0;
            }
        })
    }

    fun d(msg: String) = Logger.d(msg)
}
