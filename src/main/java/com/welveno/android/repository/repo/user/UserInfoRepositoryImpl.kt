package com.welveno.android.repository.repo.user

import com.welveno.android.repository.datastore.UserDataStore
import com.welveno.android.repository.network.ResultFlowTransformer
import com.welveno.android.repository.network.api.model.UserInfoResponse
import com.welveno.android.repository.network.api.service.UserService
import org.koin.core.Koin
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.koin.core.context.GlobalContext

class UserInfoRepositoryImpl : UserInfoRepository, KoinComponent {

    private val userService: UserService by inject()
    private val userDataStore: UserDataStore by inject()
    private val resultFlowTransformer: ResultFlowTransformer by inject()

    /**
     * Sends an empty parameter map and passes the response through unchanged; its data is saved
     * through onSuccess.
     */
    override suspend fun getAssetInfo(): ResultFlow<UserInfoResponse> =
        resultFlowTransformer.asResult(block = { userService.getAssetInfo(hashMapOf()) },
            onSuccess = { userDataStore.saveUserInfo(it.data) },
            map = { it }
        )

    /**
     * The injected properties resolve lazily through this global Koin instance, so Koin must be
     * started before any of them is first used.
     */
    override fun getKoin(): Koin = GlobalContext.get()
}
