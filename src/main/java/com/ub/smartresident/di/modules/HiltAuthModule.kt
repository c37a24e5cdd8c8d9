/*
 * Builds the authentication stack. A HttpClientFactory client backs Retrofit services for the auth
 * server and the gateway, each service backs a token refresher, and each refresher backs one
 * authenticator. CompositeAuthenticator then holds both authenticators together with
 * LocalDataRepository. A second client and AuthApi pair, named HiltAuthClient and HiltAuthApi, is
 * built the same way as the AuthClient pair but forms distinct singletons.
 */
package com.ub.smartresident.di.modules

import com.ub.smartresident.backend.HttpClientFactory
import com.ub.smartresident.backend.api.AuthApi
import com.ub.smartresident.backend.api.AuthApiGateway
import com.ub.smartresident.backend.interceptors.auth.CompositeAuthenticator
import com.ub.smartresident.backend.interceptors.auth.RestApiAuthenticatorGateway
import com.ub.smartresident.backend.interceptors.auth.RestApiAuthenticatorOriginal
import com.ub.smartresident.interactor.auth.RefreshTokenGateway
import com.ub.smartresident.interactor.auth.RefreshTokenOriginal
import com.ub.smartresident.repositories.LocalDataRepository
import dagger.Module
import dagger.Provides
import javax.inject.Named
import javax.inject.Singleton
import kotlinx.coroutines.Dispatchers
import okhttp3.Authenticator
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

@Module
class HiltAuthModule {
    
    /**
     * AuthApi and AuthApiGateway both use this same client instance, so they share one connection
     * pool and whatever setup HttpClientFactory applies.
     */
    @Provides
    @Singleton
    @Named("AuthClient")
    fun provideAuthOkHttpClient(localDataRepository: LocalDataRepository): OkHttpClient {
        return HttpClientFactory.authApiOkHttpClient(localDataRepository)
    }

    @Provides
    @Singleton
    fun provideAuthApi(@Named("AuthClient") okHttpClient: OkHttpClient): AuthApi {
        return Retrofit.Builder()
            .baseUrl(authBaseUrl)
            .client(okHttpClient)
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()
            .create(AuthApi::class.java)
    }

    /**
     * Unscoped, like the other two authenticator providers: each injection gets a new instance,
     * while the RefreshTokenGateway it wraps is a singleton.
     */
    @Provides
    fun gatewayApiAuthenticator(refreshToken: RefreshTokenGateway, localDataRepository: LocalDataRepository) =
        RestApiAuthenticatorGateway(refreshToken, localDataRepository)

    @Provides
    fun originalApiAuthenticator(refreshToken: RefreshTokenOriginal) =
        RestApiAuthenticatorOriginal(refreshToken)

    /**
     * Which of the two authenticators answers a given response is decided inside
     * CompositeAuthenticator, not by this provider.
     */
    @Provides
    fun authenticator(
        localDataRepository: LocalDataRepository,
        apiAuthenticatorGateway: RestApiAuthenticatorGateway,
        originalApiAuthenticator: RestApiAuthenticatorOriginal
    ): Authenticator = CompositeAuthenticator(
        localDataRepository,
        apiAuthenticatorGateway,
        originalApiAuthenticator
    )
    @Singleton
    @Provides
    fun authApiGateway(
        @Named("AuthClient") okHttpClient: OkHttpClient
    ): AuthApiGateway {
        return Retrofit.Builder()
            .baseUrl(gatewayBaseUrl)
            .client(okHttpClient)
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()
            .create(AuthApiGateway::class.java)
    }

    /**
     * Both refreshers get Dispatchers.IO here. RefreshTokenGateway calls AuthApiGateway, and
     * RefreshTokenOriginal calls AuthApi, matching the two authenticators.
     */
    @Singleton
    @Provides
    fun refreshTokenGateway(
        localRepository: LocalDataRepository,
        api: AuthApiGateway
    ): RefreshTokenGateway {
        return RefreshTokenGateway(
            api,
            localRepository,
            Dispatchers.IO
        )
    }

    @Singleton
    @Provides
    fun provideRefreshTokenOriginal(
        localRepository: LocalDataRepository,
        api: AuthApi
    ): RefreshTokenOriginal {
        return RefreshTokenOriginal(
            api,
            localRepository,
            Dispatchers.IO
        )
    }

    @Provides
    @Singleton
    @Named("HiltAuthClient")
    fun provideHiltAuthOkHttpClient(localDataRepository: LocalDataRepository): OkHttpClient {
        return HttpClientFactory.authApiOkHttpClient(localDataRepository)
    }

    @Provides
    @Singleton
    @Named("HiltAuthApi")
    fun provideHiltAuthApi(@Named("HiltAuthClient") okHttpClient: OkHttpClient): AuthApi {
        return Retrofit.Builder()
            .baseUrl(authBaseUrl)
            .client(okHttpClient)
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()
            .create(AuthApi::class.java)
    }

    /**
     * The getters re-read the system properties on every access and cache nothing. A property must
     * therefore be set before the first Retrofit instance that uses it is built.
     */
    companion object {
        /** The system property "auth.baseUrl", when set, points AuthApi at another server (the stand-in). */
        val authBaseUrl: String get() = System.getProperty("auth.baseUrl") ?: "https://rest-api.example"
        /** The system property "authGateway.baseUrl", when set, points AuthApiGateway, DashboardApi and EventsApi at another server (the stand-in). */
        val gatewayBaseUrl: String get() = System.getProperty("authGateway.baseUrl") ?: "https://api-gateway.example/"
    }
}
