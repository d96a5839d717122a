/*
 * Persists the signed-in user's profile and session fields in a Preferences DataStore and exposes
 * them as flows. saveLoginResponse writes the full set of keys and also mirrors the user id into
 * the default MMKV store, while saveUserAssetInfo later overwrites only id, expiry and VIP status.
 * userInfoFlow rebuilds a UserInfoResponse from those keys each time the stored preferences
 * change, and clearUserData removes every DataStore key.
 */
package com.welveno.android.repository.datastore

import android.content.Context
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.preferencesDataStore
import com.welveno.android.repository.network.api.model.LoginResponse
import com.welveno.android.repository.network.api.model.UserInfoResponse
import com.tencent.mmkv.MMKV
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class UserDataStoreImpl(context: Context) : UserDataStore {

    private val dataStore = context.userDataStore

    /**
     * The default MMKV instance is fetched only on first use, which happens when a login is saved
     * or getToken is called.
     */
    private val mmkv:MMKV by lazy {
        MMKV.defaultMMKV();
    }

    override suspend fun clearUserData() {
        dataStore.edit {
            it.clear()
        }
    }

    /**
     * Every key is written inside one edit transaction, so collectors of the flows see the new
     * values together; a null nickname or avatar URL is stored as an empty string.
     */
    override suspend fun saveLoginResponse(response: LoginResponse, isGuest: Boolean) {
        dataStore.edit {
            it[userIdKey] = response.id
            it[tokenKey] = response.token
            it[nicknameKey] = response.nickname ?: ""
            it[headImgUrlKey] = response.head_img_url ?: ""
            it[isGuestKey] = isGuest
            it[mobileKey] = response.mobile
            it[isBindWechatKey] = response.is_bind_wechat
            it[loginTypeKey] = response.login_type
            it[expireTimeKey] = response.expire_time
            it[isVipKey] = response.is_vip
        }
        //存储
        mmkv.encode("keyUserID",response.id.toString())
    }

    /**
     * Reads the string stored under "keyUserID" in MMKV, returning an empty string when nothing is
     * stored there.
     */
    override fun getToken(): String {
      return mmkv.decodeString("keyUserID","") ?:""
    }

    /**
     * Token, nickname, mobile and the other login fields are left untouched and keep the values
     * from the last saveLoginResponse.
     */
    override suspend fun saveUserAssetInfo(response: UserInfoResponse) {
        dataStore.edit {
            it[userIdKey] = response.id
            it[expireTimeKey] = response.expire_time
            it[isVipKey] = response.is_vip
        }
    }

    override val tokenFlow: Flow<String?>
        get() = dataStore.data.map {
            it[tokenKey]
        }
    override val userInfoFlow: Flow<UserInfoResponse?>
        get() = dataStore.data.map {
            mapUserInfo(it)
        }

    // Yields null while no user id is stored
    private fun mapUserInfo(preferences: Preferences): UserInfoResponse? {
        // Only the id is required; other missing fields fall back to defaults, so a stored id with
        // no login type yields login type 1, and isGuest and isBindWechat are never read here.
        val id = preferences[userIdKey] ?: return null
        return UserInfoResponse(
            id,
            preferences[headImgUrlKey] ?: "",
            preferences[nicknameKey] ?: "",
            preferences[mobileKey] ?: "",
            preferences[expireTimeKey] ?: "",
            preferences[isVipKey] ?: false,
            preferences[loginTypeKey] ?: 1
        )
    }


    companion object {

        /**
         * The delegate sits in the companion, so every instance of this class shares one DataStore
         * for this file name.
         */
        private val Context.userDataStore by preferencesDataStore(name = "com.welveno.dataStore.userDataStore")

        private val userIdKey = intPreferencesKey("userId")
        private val tokenKey = stringPreferencesKey("token")
        private val nicknameKey = stringPreferencesKey("nickname")
        private val headImgUrlKey = stringPreferencesKey("head_img_url")
        private val isGuestKey = booleanPreferencesKey("isGuest")
        private val mobileKey = stringPreferencesKey("mobile")
        private val isBindWechatKey = booleanPreferencesKey("isBindWechat")
        private val loginTypeKey = intPreferencesKey("login_type")
        private val expireTimeKey = stringPreferencesKey("expire_time")
        private val isVipKey = booleanPreferencesKey("is_vip")
    }
}
