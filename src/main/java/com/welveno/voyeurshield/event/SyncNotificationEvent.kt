/*
 * Event carrying one integer type; as a data class, equality compares it.
 */
package com.welveno.voyeurshield.event

data class SyncNotificationEvent(val type: Int)
