/*
 * Runs the guest-register call through ResultFlowTransformer and saves the reply via UserDataStore
 * on success; Koin supplies the services lazily.
 */
package com.welveno.android.repository.repo.login

import com.welveno.android.repository.datastore.UserDataStore
import com.welveno.android.repository.network.Result
import com.welveno.android.repository.network.ResultFlowTransformer
import com.welveno.android.repository.network.api.model.LoginResponse
import com.welveno.android.repository.network.api.service.LoginService
import org.koin.core.Koin
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.koin.core.context.GlobalContext

class LoginRepositoryImpl : LoginRepository, KoinComponent {

    /**
     * Resolved by inject() on first use from the Koin instance that getKoin returns, so Koin must
     * be started before login runs.
     */
    private val loginService: LoginService by inject()
    private val userDataStore: UserDataStore by inject()
    private val resultFlowTransformer: ResultFlowTransformer by inject()

    /**
     * Registers this device as a guest; the login is saved through onSuccess, which makes tokenFlow
     * emit the new token.
     */
    override suspend fun login(): Result<LoginResponse> =
        resultFlowTransformer.asResult(function = { loginService.guestRegister(hashMapOf()) },
            onSuccess = { userDataStore.saveLoginResponse(it.data, true) },
            mapper = { it }
        )

    /**
     * Points KoinComponent lookups, including the injected fields, at the globally started Koin
     * instance.
     */
    override fun getKoin(): Koin = GlobalContext.get()
}
