/*
 * Loads the user's asset info and own info from UserService, wrapping each call in
 * ResultFlowTransformer.asResult with a success callback that saves the response data to
 * UserDataStore. The response is returned unchanged inside a Result.
 */
package com.welveno.android.repository.repo.user

import com.welveno.android.repository.datastore.UserDataStore
import com.welveno.android.repository.network.Result
import com.welveno.android.repository.network.ResultFlowTransformer
import com.welveno.android.repository.network.api.model.UserInfoResponse
import com.welveno.android.repository.network.api.service.UserService
import org.koin.core.Koin
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.koin.core.context.GlobalContext

class UserInfoRepositoryImpl : UserInfoRepository, KoinComponent {

    /**
     * Injected lazily through getKoin, so Koin must be started before the first repository call.
     */
    private val userService: UserService by inject()
    private val userDataStore: UserDataStore by inject()
    private val resultFlowTransformer: ResultFlowTransformer by inject()

    /**
     * Sends an empty parameter map, and the identity mapper keeps the response as the Result's
     * value.
     */
    override suspend fun getAssetInfo(): Result<UserInfoResponse> =
        resultFlowTransformer.asResult(function = { userService.getAssetInfo(hashMapOf()) },
            onSuccess = { userDataStore.saveUserAssetInfo(it.data) },
            mapper = { it }
        )

    /**
     * The same for the user's own info, whose VIP state is saved in the same way.
     */
    override suspend fun getUserInfo(): Result<UserInfoResponse> =
        resultFlowTransformer.asResult(function = { userService.getUserInfo(hashMapOf()) },
            onSuccess = { userDataStore.saveUserAssetInfo(it.data) },
            mapper = { it }
        )

    /**
     * Resolves all injected fields from the global Koin context.
     */
    override fun getKoin(): Koin = GlobalContext.get()
}
