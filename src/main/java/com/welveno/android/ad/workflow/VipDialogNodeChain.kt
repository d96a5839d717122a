/*
 * Declares an internal class implementing VipDialogBlockChain, with no members of its own.
 */
package com.welveno.android.ad.workflow

import com.welveno.android.ad.core.VipDialogBlockChain

internal class VipDialogNodeChain : VipDialogBlockChain
