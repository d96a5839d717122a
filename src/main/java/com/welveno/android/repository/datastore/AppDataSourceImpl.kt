package com.welveno.android.repository.datastore

import android.content.Context
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.preferencesDataStore
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import java.util.UUID

class AppDataSourceImpl(context: Context) : AppDataStore {

    /**
     * Kept in the companion so every instance shares one DataStore for this file name; DataStore
     * allows only one active instance per file.
     */
    companion object {
        /**
         * Context 扩展属性, 通过 by 委托创建 DataStore
         * 参数表示用来保存键值对的名称
         */
        private val Context.appDataStore by preferencesDataStore("com.welveno.dataStore.appDataStore")

        private val deviceIdKey = stringPreferencesKey("deviceId")
    }

    // 使用懒加载
    private val dataStore by lazy { context.appDataStore }

    // 读取数据
    override suspend fun getDeviceId(): String {
        // 读取 deviceId
        val deviceId = dataStore.data.map { it[deviceIdKey] }.first()
        // A blank stored value counts as missing and is replaced with a new random UUID.
        if (!deviceId.isNullOrBlank()) {
            // 不为空或者空串直接返回
            return deviceId
        }
        // 之前没有生成过，重新生成 deviceId 保存; edits run one at a time, so a caller that comes
        // second takes the id that the first stored.
        var uuid = UUID.randomUUID().toString()
        dataStore.edit { if (it[deviceIdKey].isNullOrBlank()) it[deviceIdKey] = uuid else uuid = it[deviceIdKey]!! }
        return uuid
    }

}
