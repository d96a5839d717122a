/*
 * Supplies the welcome and link texts that PrivacyDialog shows; the dialog calls prepare before
 * either builder, once per construction.
 */
package com.welveno.voyeurshield.dialog

import android.content.Context
import android.text.SpannedString

interface PrivacyDialogFlavorDelegate {

    fun prepare(context: Context)

    fun buildWelcomeText(context: Context): SpannedString

    fun buildLinkText(context: Context, strict: Boolean): SpannedString

}
