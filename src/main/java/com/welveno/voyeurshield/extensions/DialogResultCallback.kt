package com.welveno.voyeurshield.extensions

import android.app.Dialog

import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.analytics.AnalyticsCollector
import com.google.android.exoplayer2.analytics.AnalyticsListener
import com.google.android.exoplayer2.util.ExoFlags
import com.google.android.exoplayer2.util.ListenerSet
import com.permissionx.guolindev.callback.RequestCallback

/**
 * kind selects the branch; target and action are untyped and cast where used.
 */
class DialogResultCallback(
    val kind: Int,
    val target: Any,
    val action: Any
) : RequestCallback, ListenerSet.IterationFinishedEvent<Any> {
    override fun a(granted: Boolean) {
        // Every kind behaves the same: dismiss the dialog, then run action only if granted.
        when (kind) {
            0,
            1,
            2 -> {
                // target must be a Dialog and action a () -> Unit, or these casts throw.
                val dialog = target as Dialog
                dialog.dismiss()
                if (granted) {
                    val action = action as () -> Unit
                    action()
                }
            }
            else -> {
                val dialog = target as Dialog
                dialog.dismiss()
                if (granted) {
                    val action = action as () -> Unit
                    action()
                }
            }
        }
    }

    /**
     * On this path target must be an AnalyticsCollector and action a Player.
     */
    override fun invoke(listener: Any?, flags: ExoFlags) {
        AnalyticsCollector.v(target as AnalyticsCollector, action as Player, listener as AnalyticsListener, flags)
    }
}
