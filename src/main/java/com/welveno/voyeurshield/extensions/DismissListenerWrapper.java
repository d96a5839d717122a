/*
 * Adapts a Kotlin no-argument function to a dialog dismiss listener, so the function runs each
 * time the dialog is dismissed.
 */
package com.welveno.voyeurshield.extensions;

import android.content.DialogInterface;

import kotlin.jvm.functions.Function0;

public final class DismissListenerWrapper implements DialogInterface.OnDismissListener {

    public final Function0 onDismissCallback;

    public DismissListenerWrapper(final Function0 onDismissCallback) {
        this.onDismissCallback = onDismissCallback;
    }

    @Override
    public final void onDismiss(final DialogInterface dialogInterface) {
        // A null callback makes dismissal a no-op instead of throwing.
        if (onDismissCallback != null) {
            onDismissCallback.invoke();
        }
    }
}
