/*
 * Contract for two fetches of the user's reply, one for assets and one for profile, each wrapped
 * in a Result.
 */
package com.welveno.android.repository.repo.user

import com.welveno.android.repository.network.Result
import com.welveno.android.repository.network.api.model.UserInfoResponse

interface UserInfoRepository {
    /**
     * 获取资产信息并保存
     */
    suspend fun getAssetInfo(): Result<UserInfoResponse>

    /**
     * 获取个人信息并保存
     */
    suspend fun getUserInfo(): Result<UserInfoResponse>
}
