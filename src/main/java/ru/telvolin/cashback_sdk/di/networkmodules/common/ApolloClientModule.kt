/*
 * Supplies Dagger with an Apollo GraphQL client for the balance-history endpoint and exposes the
 * stand URL getter under the MainHost qualifier. The balance client starts from the client built
 * by CashbackApolloClientProvider, is copied with newBuilder, and gets its server URL replaced.
 * The MainHost getter it consumes is provided by this same module from the StandUrl-named getter.
 */
package ru.telvolin.cashback_sdk.di.networkmodules.common

import android.content.Context

import com.apollographql.apollo3.ApolloClient

import dagger.Module
import dagger.Provides

import java.net.URI

import javax.inject.Named

import ru.telvolin.cashback_sdk.di.DataScope
import ru.telvolin.cashback_sdk.di.MainHost
import ru.telvolin.cashback_sdk.domain.repositories.user.InnerTokenRepository
import ru.telvolin.cashback_sdk.providers.CashbackApolloClientProvider
import ru.telvolin.cashback_sdk.providers.CashbackAppProvider

@Module
internal class ApolloClientModule {
    @Provides
    @DataScope
    @Named("BalanceApi")
    fun provideBalanceApolloClient(
        standVersionGetter: () -> CashbackAppProvider.StandVersion,
        @MainHost
        standUrlGetter: () -> String,
        innerTokenRepository: InnerTokenRepository,
        context: Context
    ): ApolloClient {
        // The URL is read once, at provision time, and the client is DataScope-cached. Later
        // changes to the getter's result do not move this server URL.
        val standUrl = standUrlGetter()
        // normalize() resolves "." and ".." segments in the joined stand URL plus the fixed
        // GraphQL path.
        return CashbackApolloClientProvider
            .provideApolloClient(standVersionGetter, standUrlGetter, innerTokenRepository, context)
            .newBuilder()
            .serverUrl(URI(standUrl + "/balance-history/graph/query").normalize().toString())
            .build()
    }

    /**
     * This is unscoped, and it re-exposes the StandUrl getter under MainHost, so both qualifiers
     * hand out the same lambda.
     */
    @Provides
    @MainHost
    fun provideHostUrlGetter(@Named("StandUrl") standUrlGetter: () -> String): () -> String = standUrlGetter
}
