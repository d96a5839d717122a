/*
 * A contract with two methods: one takes a no-argument block to run, the other takes nothing.
 */
package com.welveno.android.ad.core

interface PrivacyDialogBlockChain {
    fun runIfAccepted(block: () -> Unit)

    fun onDenied()
}
