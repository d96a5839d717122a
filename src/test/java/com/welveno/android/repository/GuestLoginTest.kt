package com.welveno.android.repository

import com.welveno.android.ad.core.AdSdk
import com.welveno.android.repository.datastore.UserDataStore
import com.welveno.android.repository.network.Result
import com.welveno.android.repository.network.ResultFlowTransformer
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
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import retrofit2.HttpException
import retrofit2.Response

/** The guest login that the app starts, through its Koin modules and RequestSignInterceptor, against the backend stand-in. */
@RunWith(AppTestRunner::class)
class GuestLoginTest {
    private val host = AppHost()
    /**
     * Taken from the Koin context that the app started under AppTestRunner.
     */
    private val userDataStore: UserDataStore = GlobalContext.get().get()

    @After
    fun tearDown() = stopKoin()

    /**
     * Reads the token stored at this moment.
     */
    private fun token() = runBlocking { userDataStore.tokenFlow.first() }

    @Test
    fun guestLoginStoresTokenThenVipStateComesFromUserInfo() {
        // Stored user info means the guest login finished.
        host.waitUntil { runBlocking { userDataStore.userInfoFlow.first() } != null }
        // The guest is not VIP, so the SDK stays enabled.
        assertFalse(AdSdk.disabled)

        // The backend now answers this token's user info as VIP.
        host.backend.setVip(token()!!, true)
        // The next start of the app reads the VIP state again.
        val start = CoroutineScope(Dispatchers.IO).launch { GlobalContext.get().get<AppInitial>().guestLogin() }
        // The app's own refresh from its start may still store an answer given before setVip; every
        // change to the store refreshes again, so the stored state comes to the server's.
        host.waitUntil { AdSdk.disabled && runBlocking { userDataStore.userInfoFlow.first() }!!.is_vip }
        // The state has reached the store, so this second login is no longer needed.
        start.cancel()
    }

    @Test
    fun forbiddenTokenClearsUserDataAndLogsInAgain() {
        host.waitUntil { !token().isNullOrBlank() }
        val first = token()
        // Saved off the main thread: DataStore makes one edit at a time, each in its caller's context,
        // the app's on the main thread, so a runBlocking here could wait behind an edit that waits for it.
        val save = CoroutineScope(Dispatchers.IO).launch { userDataStore.saveLoginResponse(LoginResponse(1, token = "unknown", is_bind_wechat = false, mobile = "", login_type = 1), true) }
        host.waitUntil { save.isCompleted }

        // Waits past "unknown" to the token from the new guest login.
        host.waitUntil { token().let { !it.isNullOrBlank() && it != "unknown" } }

        assertNotEquals("a new guest login after the 403", first, token())
    }

    @Test
    fun httpErrorWithAnHtmlPageBecomesAnErrorResult() {
        val page = "<html><body>502 Bad Gateway</body></html>".toResponseBody("text/html".toMediaType())
        val result = runBlocking { GlobalContext.get().get<ResultFlowTransformer>().handleException(HttpException(Response.error<Any>(502, page))) }
        // An HTML body cannot be parsed as an API error, so the code the transformer gives for
        // that case is asserted.
        assertEquals(-100, (result as Result.Error).error.errorCode)
    }
}
