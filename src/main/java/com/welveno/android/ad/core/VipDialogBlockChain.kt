/*
 * An interface with no members, which is usable only as a type.
 */
package com.welveno.android.ad.core

interface VipDialogBlockChain
