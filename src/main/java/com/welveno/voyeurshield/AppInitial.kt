/*
 * Holds app start-up helpers that take their dependencies from the global Koin container: ad
 * setup, toast styling, a crash hook and a guest-login routine. The repositories and the data
 * store are resolved lazily on first read. guestLogin follows the stored token and updates
 * UserManager's VIP state from it.
 */
package com.welveno.voyeurshield

import com.welveno.android.repository.datastore.UserDataStore
import com.welveno.android.repository.repo.login.LoginRepository
import com.welveno.android.repository.repo.user.UserInfoRepository
import com.welveno.voyeurshield.extensions.handleResult
import com.welveno.voyeurshield.utils.toast.ToastConfig
import com.welveno.voyeurshield.utils.user.UserManager
import kotlinx.coroutines.flow.collectLatest
import org.koin.core.Koin
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.koin.core.context.GlobalContext

class AppInitial : KoinComponent, Thread.UncaughtExceptionHandler {
    /**
     * Every by inject() below resolves through this container, so reading one before Koin has been
     * started throws.
     */
    override fun getKoin(): Koin {
        return GlobalContext.get()
    }


    val adInitial: AdInitial by inject()
    private val loginRepository: LoginRepository by inject()
    private val userInfoRepository: UserInfoRepository by inject()
    private val userDataStore: UserDataStore by inject()
    /**
     * 吐司样式：在默认配置上应用 ToastInit
     */
    fun initToast(config: ToastConfig) = ToastInit(config)

    /** The handler installed before this one, which reports the crash and ends the process. */
    private val defaultHandler = Thread.getDefaultUncaughtExceptionHandler()

    /**
     * Passes the crash to the handler captured when this object was built; if that was null,
     * nothing further happens here.
     */
    override fun uncaughtException(t: Thread, e: Throwable) {
        defaultHandler?.uncaughtException(t, e)
    }

    suspend fun guestLogin() {
        // Without a stored token log in as guest, otherwise refresh the VIP state from the user info
        userDataStore.tokenFlow.collectLatest {
            if (it.isNullOrBlank()) {
                loginRepository.login().handleResult {
                    UserManager.setVipState(false)
                }
            } else {
                userInfoRepository.getUserInfo()
                    .handleResult { response -> UserManager.setVipState(response.is_vip) }
            }
        }
    }
}
