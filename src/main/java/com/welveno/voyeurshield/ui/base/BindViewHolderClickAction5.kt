/*
 * A view callback object whose invoke throws NullPointerException for any view.
 */
package com.welveno.voyeurshield.ui.base

import android.view.View

internal class BindViewHolderClickAction5 : (View)->Unit
{
    override fun invoke(view: View) {
        throw NullPointerException()
    }
}
