/*
 * Lists the data-layer objects that dependent components may inject: JSON and HTTP tooling, the
 * balance GraphQL client, shared preferences and two repositories.
 */
package ru.telvolin.cashback_sdk.di.components.network

import android.content.SharedPreferences
import com.apollographql.apollo3.ApolloClient
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import javax.inject.Named
import retrofit2.Retrofit
import ru.telvolin.cashback_sdk.domain.repositories.balance.BalanceRepository
import ru.telvolin.cashback_sdk.domain.repositories.user.AuthTokenRepository

internal interface NetworkComponent {

    /**
     * The qualifier must match the providing binding, or Dagger reports a missing binding.
     */
    @Named("APP")
    fun provideGsonBuilder(): GsonBuilder

    fun provideSharedPref(): SharedPreferences

    @Named("BalanceApi")
    fun provideBalanceApolloClient(): ApolloClient

    fun provideRetrofit(): Retrofit

    /**
     * Returns a factory, so callers can build Retrofit with a Gson of their choosing.
     */
    fun retrofitBuilderFactory(): (gson: Gson) -> Retrofit.Builder

    fun provideAuthTokenRepository(): AuthTokenRepository

    fun provideBalanceRepository(): BalanceRepository
}
