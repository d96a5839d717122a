/*
 * A no-argument function object that first ends any running recording kept in ProtectManager and
 * then finishes the given activity.
 */
package com.welveno.voyeurshield.ui.activity

import com.welveno.voyeurshield.utils.ProtectManager

/**
 * 停止保护并关闭界面: what the close confirmation runs.
 */
class ListenProtectCloseAction(private val activity: ListenProtectActivity) : () -> Unit {
    override fun invoke() {
        ProtectManager.run {
            // With no recording running, nothing in ProtectManager changes, and only finish runs.
            if (isRecording) {
                timeJob?.cancel()
                secondsFlow.value = 0
                isRecording = false

                audioManager.unregisterAudioRecordingCallback(recordingCallback)

            }
        }

        activity.finish()
    }
}
