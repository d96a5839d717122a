package com.welveno.android.repository.datastore

import com.welveno.android.repository.network.api.model.LoginResponse
import com.welveno.android.repository.network.api.model.UserInfoResponse
import kotlinx.coroutines.flow.Flow

/**
 * getTokenFlow can emit null, while getToken returns a non-null String without suspending.
 */
interface UserDataStore {

    /**
     * 存储登录信息
     */
    suspend fun saveLogin(loginResp: LoginResponse, rememberMe: Boolean)

    /**
     * 保存用户信息
     */
    suspend fun saveUserInfo(userInfo: UserInfoResponse)

    /**
     * 获取登录信息
     */
    fun getTokenFlow(): Flow<String?>

    /**
     * 获取 token
     */
    fun getToken(): String

    /**
     * 获取本地的用户信息
     */
    suspend fun loadUserInfo(): UserInfoResponse?

}
