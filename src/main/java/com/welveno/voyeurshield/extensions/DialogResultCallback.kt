/*
 * PermissionX request callback that closes the dialog passed as target once a result arrives, and
 * runs action as a no-argument function only when granted is true.
 */
package com.welveno.voyeurshield.extensions

import android.app.Dialog

import com.permissionx.guolindev.callback.RequestCallback

class DialogResultCallback(
    val kind: Int,
    val target: Any,
    val action: Any
) : RequestCallback {
    override fun onResult(granted: Boolean, grantedList: List<String>, deniedList: List<String>) {
        // Kinds 0 to 2 and every other kind take the identical path, so kind does not change
        // behaviour.
        when (kind) {
            0,
            1,
            2 -> {
                // target must be a Dialog, or this cast throws ClassCastException.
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
}
