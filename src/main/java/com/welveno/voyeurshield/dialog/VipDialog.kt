/*
 * Declares VipDialog as an empty marker interface with no members.
 */
package com.welveno.voyeurshield.dialog

interface VipDialog
