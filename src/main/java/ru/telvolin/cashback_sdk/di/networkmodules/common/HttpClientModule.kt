/*
 * Provides the DataScope OkHttpClient, built by HttpClientFactory from the token repository,
 * context, stand version getter and StandUrl getter. NetworkModule includes this module and feeds
 * the client to Retrofit.
 */
package ru.telvolin.cashback_sdk.di.networkmodules.common

import android.content.Context

import dagger.Module
import dagger.Provides

import javax.inject.Named

import okhttp3.OkHttpClient

import ru.telvolin.cashback_sdk.di.DataScope
import ru.telvolin.cashback_sdk.domain.repositories.user.InnerTokenRepository
import ru.telvolin.cashback_sdk.network.HttpClientFactory
import ru.telvolin.cashback_sdk.providers.CashbackAppProvider

@Module
internal class HttpClientModule {
    /**
     * A new HttpClientFactory is created each time this runs, but DataScope caching means it runs
     * once per scoped component.
     */
    @Provides
    @DataScope
    fun provideOkHttpClient(
        standVersionGetter: () -> CashbackAppProvider.StandVersion,
        @Named("StandUrl")
        standUrlGetter: () -> String,
        innerTokenRepository: InnerTokenRepository,
        context: Context
    ): OkHttpClient = HttpClientFactory(innerTokenRepository).getOkHttpClient(context, standVersionGetter, standUrlGetter)
}
