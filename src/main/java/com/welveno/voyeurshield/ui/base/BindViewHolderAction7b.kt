/*
 * A no-argument function object whose invoke throws NullPointerException on every call.
 */
package com.welveno.voyeurshield.ui.base

internal class BindViewHolderAction7b : (()->Unit)
{
    override fun invoke() {
        throw NullPointerException()
    }
}
