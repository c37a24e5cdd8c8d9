/*
 * Builds the HTTP clients, Retrofit APIs, token refreshers and the OkHttp Authenticator used for
 * authentication. Each Retrofit API sits on a named OkHttpClient that HttpClientFactory builds
 * around a LocalDataRepository. The resident AuthApi and AuthApiGateway then feed
 * RefreshTokenOriginal and RefreshTokenGateway, and these back the two authenticators that
 * CompositeAuthenticator joins, together with the repository, into the single Authenticator
 * binding. The base URLs of the resident AuthApi and of the gateway are read from system
 * properties, with fixed defaults when a property is unset.
 */
package com.ub.smartresident.di.modules

import com.ub.smartresident.backend.api.AuthApiGateway
import com.ub.smartresident.backend.interceptors.auth.CompositeAuthenticator
import com.ub.smartresident.backend.interceptors.auth.RestApiAuthenticatorGateway
import com.ub.smartresident.backend.interceptors.auth.RestApiAuthenticatorOriginal
import com.ub.smartresident.interactor.auth.RefreshTokenGateway
import com.ub.smartresident.interactor.auth.RefreshTokenOriginal
import com.ub.smartresidentworker.backend.HttpClientFactory
import com.ub.smartresidentworker.backend.api.AuthApi
import com.ub.smartresidentworker.repositories.LocalDataRepository

import dagger.Module
import dagger.Provides
import dagger.hilt.migration.DisableInstallInCheck

import javax.inject.Named
import javax.inject.Singleton

import kotlinx.coroutines.Dispatchers

import okhttp3.Authenticator
import okhttp3.OkHttpClient

import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

@Module
@DisableInstallInCheck
class AuthModule {

    /**
     * Two parallel stacks exist. The "WorkerAuthClient" client and its AuthApi use the worker
     * LocalDataRepository, while "AuthClient" uses the resident one. The names keep the two
     * OkHttpClient bindings apart.
     */
    @Provides
    @Singleton
    @Named("WorkerAuthClient")
    fun provideWorkerAuthOkHttpClient(localDataRepository: LocalDataRepository): OkHttpClient =
        HttpClientFactory.authApiOkHttpClient(localDataRepository)

    @Provides
    @Singleton
    fun provideWorkerAuthApi(@Named("WorkerAuthClient") okHttpClient: OkHttpClient): AuthApi {
        // Gson converts request and response bodies, and the RxJava2 adapter lets interface
        // methods return RxJava 2 types; unlike the resident APIs, this base URL has no
        // system-property override.
        val retrofit = Retrofit.Builder()
            .baseUrl("https://worker-rest.api.example")
            .client(okHttpClient)
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()
        return retrofit.create(AuthApi::class.java)
    }

    /**
     * Built like the worker client but given the resident repository. The resident AuthApi and the
     * gateway API both request "AuthClient", so as a singleton it is one OkHttpClient instance
     * shared by both.
     */
    @Provides
    @Singleton
    @Named("AuthClient")
    fun provideAuthOkHttpClient(localDataRepository: com.ub.smartresident.repositories.LocalDataRepository): OkHttpClient =
        com.ub.smartresident.backend.HttpClientFactory.authApiOkHttpClient(localDataRepository)

    /**
     * authBaseUrl is read only once, when this singleton is first created, so a system property
     * changed after that point no longer affects the API that was built.
     */
    @Provides
    @Singleton
    fun provideAuthApi(@Named("AuthClient") okHttpClient: OkHttpClient): com.ub.smartresident.backend.api.AuthApi {
        val retrofit = Retrofit.Builder()
            .baseUrl(authBaseUrl)
            .client(okHttpClient)
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()
        return retrofit.create(com.ub.smartresident.backend.api.AuthApi::class.java)
    }

    /**
     * Unscoped, so each request for an Authenticator builds a new gateway authenticator; the
     * RefreshTokenGateway it wraps is still the one singleton.
     */
    @Provides
    fun gatewayApiAuthenticator(
        refreshToken: RefreshTokenGateway,
        localDataRepository: com.ub.smartresident.repositories.LocalDataRepository
    ): RestApiAuthenticatorGateway =
        RestApiAuthenticatorGateway(refreshToken, localDataRepository)

    /**
     * Also unscoped, and every instance shares the singleton RefreshTokenOriginal.
     */
    @Provides
    fun originalApiAuthenticator(refreshToken: RefreshTokenOriginal): RestApiAuthenticatorOriginal =
        RestApiAuthenticatorOriginal(refreshToken)

    /**
     * OkHttp calls an Authenticator when a response asks for authentication; how the call is
     * shared out between the two wrapped authenticators is left to CompositeAuthenticator.
     */
    @Provides
    fun authenticator(
        localDataRepository: com.ub.smartresident.repositories.LocalDataRepository,
        apiAuthenticatorGateway: RestApiAuthenticatorGateway,
        originalApiAuthenticator: RestApiAuthenticatorOriginal
    ): Authenticator =
        CompositeAuthenticator(
            localDataRepository,
            apiAuthenticatorGateway,
            originalApiAuthenticator
        )

    //Gateway API
    @Provides
    @Singleton
    fun authApiGateway(@Named("AuthClient") okHttpClient: OkHttpClient): AuthApiGateway {
        // Uses the same client as the resident AuthApi but reads gatewayBaseUrl once, when the
        // singleton is built. Retrofit requires the base URL's path to end in a slash, so any
        // value set through the property must keep one.
        val retrofit = Retrofit.Builder()
            .baseUrl(gatewayBaseUrl)
            .client(okHttpClient)
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()
        return retrofit.create(AuthApiGateway::class.java)
    }

    /**
     * Receives the resident AuthApi and Dispatchers.IO directly; because it is a singleton, one
     * refresher serves every authenticator that asks for it.
     */
    @Provides
    @Singleton
    fun provideRefreshTokenOriginal(
        localRepository: com.ub.smartresident.repositories.LocalDataRepository,
        api: com.ub.smartresident.backend.api.AuthApi
    ): RefreshTokenOriginal =
        RefreshTokenOriginal(api, localRepository, Dispatchers.IO)


    /**
     * The gateway counterpart of the provider above, pairing AuthApiGateway with the resident
     * repository and Dispatchers.IO.
     */
    @Provides
    @Singleton
    fun refreshTokenGateway(
        localRepository: com.ub.smartresident.repositories.LocalDataRepository,
        api: AuthApiGateway
    ): RefreshTokenGateway =
        RefreshTokenGateway(api, localRepository, Dispatchers.IO)

    // -- Hilt providers --

    @Provides
    @Singleton
    @Named("HiltAuthClient")
    fun provideHiltAuthOkHttpClient(localDataRepository: com.ub.smartresident.repositories.LocalDataRepository): OkHttpClient =
        com.ub.smartresident.backend.HttpClientFactory.authApiOkHttpClient(localDataRepository)

    /**
     * Separate names give this client and API their own singleton instances, apart from the
     * unnamed resident AuthApi, even though both point at authBaseUrl.
     */
    @Provides
    @Singleton
    @Named("HiltAuthApi")
    fun provideHiltAuthApi(@Named("HiltAuthClient") okHttpClient: OkHttpClient): com.ub.smartresident.backend.api.AuthApi =
        Retrofit.Builder()
            .baseUrl(authBaseUrl)
            .client(okHttpClient)
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()
            .create(com.ub.smartresident.backend.api.AuthApi::class.java)

    /**
     * These are computed getters, not stored values: each read calls System.getProperty, and a
     * null result falls back to the default, so a property takes effect only if it is set before
     * the API that reads it is built.
     */
    companion object {
        /** The system property "auth.baseUrl", when set, points AuthApi at another server (the stand-in). */
        val authBaseUrl: String get() = System.getProperty("auth.baseUrl") ?: "https://resident-rest.api.example"
        /** The system property "authGateway.baseUrl", when set, points AuthApiGateway at another server (the stand-in). */
        val gatewayBaseUrl: String get() = System.getProperty("authGateway.baseUrl") ?: "https://gateway.api.example/"
    }
}
