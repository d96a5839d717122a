package com.welveno.android.extrainfo.network

import org.koin.core.context.GlobalContext
import retrofit2.Retrofit

/**
 * Services on the backend that the "host" setting names, through the app's Retrofit (signed
 * requests, decrypted replies).
 */
class NetworkFactory {

    /**
     * Looks up Retrofit in the global Koin context on every call, so Koin must be started first.
     */
    fun <T> create(service: Class<T>): T = GlobalContext.get().get<Retrofit>().create(service)

    companion object {
        // One shared instance, built on first use.
        val networkFactory: NetworkFactory by lazy { NetworkFactory() }
    }
}
