package com.welveno.android.repository

import com.welveno.android.ad.core.AdSdk
import com.welveno.android.repository.datastore.UserDataStore
import com.welveno.android.repository.network.api.model.LoginResponse
import com.welveno.voyeurshield.AppHost
import com.welveno.voyeurshield.AppInitial
import com.welveno.voyeurshield.AppTestRunner
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin

/** The guest login that the app starts, through its Koin modules and RequestSignInterceptor, against the backend stand-in. */
@RunWith(AppTestRunner::class)
class GuestLoginTest {
    private val host = AppHost()
    private val userDataStore: UserDataStore = GlobalContext.get().get()

    @After
    fun tearDown() = stopKoin()

    private fun token() = runBlocking { userDataStore.tokenFlow.first() }

    @Test
    fun guestLoginStoresTokenThenVipStateComesFromUserInfo() {
        host.waitUntil { runBlocking { userDataStore.userInfoFlow.first() } != null }
        assertFalse(AdSdk.disabled)

        host.backend.setVip(token()!!, true)
        // The next start of the app reads the VIP state again.
        val start = CoroutineScope(Dispatchers.IO).launch { GlobalContext.get().get<AppInitial>().guestLogin() }
        host.waitUntil { AdSdk.disabled }
        start.cancel()

        assertTrue(runBlocking { userDataStore.userInfoFlow.first() }!!.is_vip)
    }

    @Test
    fun forbiddenTokenClearsUserDataAndLogsInAgain() {
        host.waitUntil { !token().isNullOrBlank() }
        val first = token()
        runBlocking { userDataStore.saveLoginResponse(LoginResponse(1, token = "unknown", is_bind_wechat = false, mobile = "", login_type = 1), true) }

        host.waitUntil { token().let { !it.isNullOrBlank() && it != "unknown" } }

        assertNotEquals("a new guest login after the 403", first, token())
    }
}
