/*
 * Declares ErrorCode as a singleton object that has no members.
 */
package com.welveno.android.ad.core

object ErrorCode
