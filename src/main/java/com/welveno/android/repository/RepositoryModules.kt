/*
 * Wires the data layer into Koin: repositories, data stores, Retrofit services and the HTTP stack
 * beneath them. Retrofit, OkHttpClient and its builder are factories, so each resolve builds new
 * instances. The services are singletons, so each one keeps the Retrofit built on its first
 * request. Loading repositoryModule alone also loads the other three modules.
 */
package com.welveno.android.repository

import com.welveno.android.repository.datastore.AppDataSourceImpl
import com.welveno.android.repository.datastore.AppDataStore
import com.welveno.android.repository.datastore.UserDataStore
import com.welveno.android.repository.datastore.UserDataStoreImpl
import com.welveno.android.repository.network.ResultFlowTransformer
import com.welveno.android.repository.network.api.service.LoginService
import com.welveno.android.repository.network.api.service.UserService
import com.welveno.android.repository.network.converter.AESConverterFactory
import com.welveno.android.repository.repo.login.LoginRepository
import com.welveno.android.repository.repo.login.LoginRepositoryImpl
import com.welveno.android.repository.repo.user.UserInfoRepository
import com.welveno.android.repository.repo.user.UserInfoRepositoryImpl
import com.google.gson.GsonBuilder
import com.orhanobut.logger.Logger
import java.util.concurrent.TimeUnit
import okhttp3.ConnectionPool
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import org.koin.dsl.module
import retrofit2.Retrofit

val datastoreModule = module {
    single<UserDataStore> { UserDataStoreImpl(get()) }
    single<AppDataStore> { AppDataSourceImpl(get()) }
}

val serviceModule = module {
    // Resolved lazily on first injection; the Retrofit built then, with its own client and
    // connection pool, stays with this service for the app's life.
    single { get<Retrofit>().create(LoginService::class.java) }
    single { get<Retrofit>().create(UserService::class.java) }
}

val networkModule = module {

    single {
        GsonBuilder()
            .disableInnerClassSerialization()
            .setDateFormat("yyyy-MM-dd HH:mm:ss")
            .setLenient()
            .create()
    }

    single {
        ResultFlowTransformer()
    }

    single {
        // The key comes from Koin properties and is null when "requestKey" was never set.
        AESConverterFactory(get(), getPropertyOrNull<String>("requestKey"))
    }

    // Collects every Interceptor bound in the loaded modules; none are bound here, so with no
    // other module the list is empty and only the logging interceptor is added.
    factory {

        //可以统一在此处添加log开关、SSL等控制，并且影响后续所有使用此builder创建的client
        val interceptors = getAll<Interceptor>()

        // Each builder gets its own pool, holding up to 10 idle connections for 5 minutes each.
        OkHttpClient.Builder()
            .connectTimeout(10, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .writeTimeout(10, TimeUnit.SECONDS)
            .connectionPool(ConnectionPool(10, 5, TimeUnit.MINUTES))
            .apply {
                interceptors.forEach {
                    addInterceptor(it)
                }
                addNetworkInterceptor(HttpLoggingInterceptor(HttpLoggingInterceptor.Logger.DEFAULT).apply {
                    // Level NONE makes this interceptor log nothing.
                    this.level = HttpLoggingInterceptor.Level.NONE
                })
            }
    }

    factory {
        get<OkHttpClient.Builder>()
            .build()
    }

    factory {

        // Unlike getPropertyOrNull, this throws if "host" is missing, so the property must be
        // loaded before any Retrofit is resolved.
        val baseUrl = getProperty<String>("host")
        Logger.d("Network Retrofit base url is $baseUrl")

        Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(get())
            .apply {
                addConverterFactory(get<AESConverterFactory>())
            }
            .build()
    }
}

val repositoryModule = module {
    single<LoginRepository> { LoginRepositoryImpl() }
    single<UserInfoRepository> { UserInfoRepositoryImpl() }
    includes(networkModule, datastoreModule, serviceModule)
}
