/*
 * Creates the auth token repository from two Retrofit service interfaces, both generated from the
 * single Retrofit in the graph.
 */
package ru.telvolin.cashback_sdk.di.networkmodules

import dagger.Module
import dagger.Provides
import retrofit2.Retrofit
import ru.telvolin.cashback_sdk.data.network.AccessTokenApi
import ru.telvolin.cashback_sdk.data.network.InnerTokenApi
import ru.telvolin.cashback_sdk.data.repositories.token.AuthTokenRepositoryImpl
import ru.telvolin.cashback_sdk.di.DataScope
import ru.telvolin.cashback_sdk.domain.repositories.user.AuthTokenRepository

@Module
internal class AuthTokenRepoModule {

    /**
     * DataScope keeps one repository per DataComponent, and every component that reads it through
     * NetworkComponent gets that same instance.
     */
    @Provides
    @DataScope
    fun authTokenRepo(
        api: AccessTokenApi,
        innerTokenApi: InnerTokenApi

    ): AuthTokenRepository =
        AuthTokenRepositoryImpl(api, innerTokenApi)

    @DataScope
    @Provides
    fun provideAccessTokenRemoteAPI(retrofit: Retrofit): AccessTokenApi {
        return retrofit.create(AccessTokenApi::class.java)
    }

    @DataScope
    @Provides
    fun provideInnerTokenRemoteAPI(retrofit: Retrofit): InnerTokenApi {
        return retrofit.create(InnerTokenApi::class.java)
    }
}
