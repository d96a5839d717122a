package com.welveno.android.repository.datastore

import com.welveno.android.repository.network.api.model.LoginResponse
import com.welveno.android.repository.network.api.model.UserInfoResponse
import kotlinx.coroutines.flow.Flow

/**
 * tokenFlow can emit null, while getToken returns a non-null String without suspending.
 */
interface UserDataStore {

    /**
     * 清除登录信息
     */
    suspend fun clearUserData()

    /**
     * 存储登录信息
     */
    suspend fun saveLoginResponse(response: LoginResponse, isGuest: Boolean)

    /**
     * 保存用户信息
     */
    suspend fun saveUserAssetInfo(response: UserInfoResponse)

    /**
     * 获取登录信息
     */
    val tokenFlow: Flow<String?>

    /**
     * 获取 token
     */
    fun getToken(): String

    /**
     * 获取本地的用户信息
     */
    val userInfoFlow: Flow<UserInfoResponse?>

}
