/*
 * Dagger module that creates Retrofit API proxies for both token endpoints and combines them into
 * the AccessTokenRepository, each held once per DataScope component.
 */
package ru.telvolin.cashback_sdk.di.networkmodules

import dagger.Module
import dagger.Provides

import retrofit2.Retrofit

import ru.telvolin.cashback_sdk.data.network.AccessTokenApi
import ru.telvolin.cashback_sdk.data.network.InnerTokenApi
import ru.telvolin.cashback_sdk.data.repositories.token.AccessTokenRepositoryImpl
import ru.telvolin.cashback_sdk.di.DataScope
import ru.telvolin.cashback_sdk.domain.repositories.user.AccessTokenRepository

@Module
class AccessTokenRepoModule {

    /**
     * Both APIs come from the provider methods below, which build on the same Retrofit instance.
     */
    @DataScope
    @Provides
    fun accessTokenRepo(
        api: AccessTokenApi,
        innerTokenApi: InnerTokenApi
    ): AccessTokenRepository = AccessTokenRepositoryImpl(api, innerTokenApi)

    /**
     * Retrofit generates the interface implementation from its annotations when create is called.
     */
    @DataScope
    @Provides
    fun provideAccessTokenRemoteAPI(retrofit: Retrofit): AccessTokenApi =
        retrofit.create(AccessTokenApi::class.java)

    @DataScope
    @Provides
    fun provideInnerTokenRemoteAPI(retrofit: Retrofit): InnerTokenApi =
        retrofit.create(InnerTokenApi::class.java)

}
