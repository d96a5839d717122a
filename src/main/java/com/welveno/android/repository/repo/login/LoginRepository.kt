/*
 * Contract for a guest sign-in that returns the login reply as a Result.
 */
package com.welveno.android.repository.repo.login

import com.welveno.android.repository.network.Result
import com.welveno.android.repository.network.api.model.LoginResponse

interface LoginRepository {
    /**
     * 游客登录，成功后保存登录信息
     */
    suspend fun login(): Result<LoginResponse>
}
