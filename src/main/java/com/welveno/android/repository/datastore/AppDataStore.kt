/*
 * Declares one suspending device-id lookup, implemented by AppDataSourceImpl with DataStore.
 */
package com.welveno.android.repository.datastore

interface AppDataStore {
    /**
     * 获取应用 deviceId
     */
    suspend fun getDeviceId(): String
}
