package com.welveno.voyeurshield.utils.mmkv

import com.welveno.android.repository.datastore.UserDataStore
import com.tencent.mmkv.MMKV
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

object MMKVUtil:KoinComponent {

    private val userDataStore by inject<UserDataStore>(mode = LazyThreadSafetyMode.SYNCHRONIZED)

    /**
     * Values that are not String, Boolean, Long or Int are silently not stored.
     */
    fun put(valueType: Any, key: String) {
        when (valueType) {
            is String -> {
                getUserMmkv().l(key, valueType)
            }

            is Boolean -> {
                getUserMmkv().m(key, valueType)
            }

            is Long -> {
                // The Long and Int branches pass the value before the key, while String and
                // Boolean pass the key first.
                getUserMmkv().j(valueType, key)
            }

            is Int -> {
                getUserMmkv().i(valueType, key)
            }
        }
    }

    fun getUserMmkv(): MMKV {
        // The instance name is "empty" followed by the current token, so each token gets its own
        // store.
        return MMKV.q("empty${userDataStore.getToken()}")
    }

    /**
     * The type of defaultReturn picks the read branch; any other type is returned unchanged.
     */
    fun get(defaultReturn: Any, key: String): Any {
        return when (defaultReturn) {
            is String -> getUserMmkv().g(key, defaultReturn) ?: defaultReturn

            is Boolean -> getUserMmkv().b(key, defaultReturn)

            is Long -> getUserMmkv().e(defaultReturn, key)

            is Int -> getUserMmkv().d(defaultReturn, key)

            else -> defaultReturn
        }
    }
}
