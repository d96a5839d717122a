package com.welveno.android.ad.network

import org.koin.core.context.GlobalContext
import retrofit2.Retrofit

/**
 * The ad server is the app's backend (the "host" setting), so its services come from the app's
 * Retrofit: signed requests, and replies decrypted with the requestKey.
 */
object NetworkFactory {
    /**
     * Koin's global container must hold a Retrofit before the first call, or get throws.
     */
    fun getInstance(): Retrofit = GlobalContext.get().get()
}
