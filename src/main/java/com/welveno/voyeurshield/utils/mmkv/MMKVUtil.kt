/*
 * Wraps MMKV storage per user: every read and write opens the MMKV instance whose ID comes from
 * the current token. Values are then encoded or decoded according to the runtime type of the value
 * passed in.
 */
package com.welveno.voyeurshield.utils.mmkv

import com.welveno.android.repository.datastore.UserDataStore
import com.tencent.mmkv.MMKV
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

object MMKVUtil:KoinComponent {

    private val userDataStore by inject<UserDataStore>(mode = LazyThreadSafetyMode.SYNCHRONIZED)

    /**
     * Values that are not a String, Boolean, Long or Int are ignored without error.
     */
    fun put(valueType: Any, key: String) {
        when (valueType) {
            is String -> {
                getUserMmkv().encode(key, valueType)
            }

            is Boolean -> {
                getUserMmkv().encode(key, valueType)
            }

            is Long -> {
                getUserMmkv().encode(key, valueType)
            }

            is Int -> {
                getUserMmkv().encode(key, valueType)
            }
        }
    }

    fun getUserMmkv(): MMKV {
        // The instance is resolved again on each call, so a token change switches every later read
        // and write to a different store.
        return MMKV.mmkvWithID("empty${userDataStore.getToken()}")
    }

    /**
     * The type of the default picks the decoder, so callers must pass a default of the stored
     * type. A default of any other type is returned unchanged.
     */
    fun get(defaultReturn: Any, key: String): Any {
        return when (defaultReturn) {
            is String -> getUserMmkv().decodeString(key, defaultReturn) ?: defaultReturn

            is Boolean -> getUserMmkv().decodeBool(key, defaultReturn)

            is Long -> getUserMmkv().decodeLong(key, defaultReturn)

            is Int -> getUserMmkv().decodeInt(key, defaultReturn)

            else -> defaultReturn
        }
    }
}
