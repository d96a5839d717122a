/*
 * Implements VipDialog but adds no members or state of its own.
 */
package com.welveno.voyeurshield.dialog

class VipDialogImpl : VipDialog
