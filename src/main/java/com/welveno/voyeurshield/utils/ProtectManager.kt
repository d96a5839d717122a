/*
 * Runs a protection session that listens for audio recording changes and counts elapsed seconds.
 * startProtect registers the recording callback on the main looper and launches a timer coroutine
 * that publishes 1, 2, 3 and so on to secondsFlow, one per second. restartProtect only swaps the
 * mode and resets the timer. Whenever the number of active recording configurations grows, the
 * callback appends a timestamp to a JSON list stored under LISTEN_LOG. isRecording, protectMode,
 * lastConfigCount and timeJob are shared singleton state.
 */
package com.welveno.voyeurshield.utils

import android.content.Context
import android.media.AudioManager
import android.media.AudioRecordingConfiguration
import android.os.Handler
import android.os.Looper
import com.blankj.utilcode.util.GsonUtils
import com.welveno.voyeurshield.App
import com.welveno.voyeurshield.utils.mmkv.MMKVUtil
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent

object ProtectManager: KoinComponent {
    /** The protection modes: normal, and strong. */
    const val TYPE_NORMAL = 1
    const val TYPE_STRENGTH = 2

    internal val audioManager = App.getInstance().getSystemService(Context.AUDIO_SERVICE) as AudioManager
    /**
     * Active recording count from the previous callback; comparing against it logs only increases.
     */
    private var lastConfigCount = 0
    internal var timeJob: Job? = null
    val mainHandler = Handler(Looper.getMainLooper())
    internal var isRecording: Boolean = false
    private var protectMode = TYPE_NORMAL
    internal val recordingCallback = object : AudioManager.AudioRecordingCallback() {
        override fun onRecordingConfigChanged(configs: MutableList<AudioRecordingConfiguration>) {
            // Counts going 0 to 1 log a timestamp and 1 to 2 log another; 2 to 1 logs nothing but
            // lowers the baseline, so a later 1 to 2 logs again.
            if (lastConfigCount < configs.size) {
                val logList = ArrayList<Long>()
                // The string no_value marks an absent log, so a fresh one-element list is started.
                val lastListen = MMKVUtil.get("no_value", "LISTEN_LOG") as String
                if (lastListen == "no_value" ) {
                    logList.add(System.currentTimeMillis())
                } else {
                    // Stored JSON is read back as millisecond timestamps, and the list grows by
                    // one entry per detected increase.
                    val savedList = GsonUtils.getGson().fromJson<Any>(lastListen, object : TypeToken<List<Long>>() {}.type) as List<Long>
                    logList.addAll(savedList)
                    logList.add(System.currentTimeMillis())
                }
                MMKVUtil.put(GsonUtils.getGson().toJson(logList), "LISTEN_LOG")
            }
            lastConfigCount = configs.size
        }
    }

    /**
     * Elapsed seconds of the current session, reset to 0 on each start or restart and written from
     * Dispatchers.Default.
     */
    val secondsFlow = MutableStateFlow(0)

    /**
     * Cancelling the old job before launching keeps a single coroutine writing secondsFlow; the
     * local counter starts at 0, so the first emission after one second is 1.
     */
    fun restartProtect(protectMode: Int) {
        ProtectManager.protectMode = protectMode
        timeJob?.cancel()
        secondsFlow.value = 0
        var seconds = 0
        timeJob = CoroutineScope(Dispatchers.Default).launch {
            delay(1000)
            while (true) {
                seconds++
                // 更新StateFlow的值
                secondsFlow.value = seconds
                delay(1000)
            }
        }
    }

    /**
     * Same mode while already recording does nothing; a different mode while recording only
     * restarts the timer; when not recording, it starts recording in the given mode.
     */
    fun startProtect(protectMode: Int) {
        if (isRecording && protectMode != this.protectMode) {
            restartProtect(protectMode)
        } else if (!isRecording) {
            this.protectMode = protectMode
            timeJob?.cancel()
            isRecording = true
            // Callbacks arrive on the main thread through mainHandler, so lastConfigCount is only
            // touched there.
            audioManager.registerAudioRecordingCallback(recordingCallback, mainHandler)
            secondsFlow.value = 0
            var seconds = 0
            timeJob = CoroutineScope(Dispatchers.Default).launch {
                delay(1000)
                while (true) {
                    seconds++
                    // 更新StateFlow的值
                    secondsFlow.value = seconds
                    delay(1000)
                }
            }
        }
    }
}
