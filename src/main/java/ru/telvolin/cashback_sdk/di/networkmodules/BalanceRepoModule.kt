/*
 * Provides a private shared preferences file and a balance repository backed by the Apollo client
 * named BalanceApi.
 */
package ru.telvolin.cashback_sdk.di.networkmodules

import android.content.Context
import android.content.SharedPreferences
import com.apollographql.apollo3.ApolloClient
import dagger.Module
import dagger.Provides
import javax.inject.Named
import ru.telvolin.cashback_sdk.data.repositories.balance.BalanceRepositoryImpl
import ru.telvolin.cashback_sdk.di.DataScope
import ru.telvolin.cashback_sdk.domain.repositories.balance.BalanceRepository

@Module
internal class BalanceRepoModule {

    @DataScope
    @Provides
    fun provideSharedPreferences(context: Context): SharedPreferences {
        return context.getSharedPreferences("badge_variants_prefs", Context.MODE_PRIVATE)
    }

    @Provides
    @DataScope
    fun balanceRepo(
        @Named("BalanceApi") apolloClient: ApolloClient
    ): BalanceRepository {
        return BalanceRepositoryImpl(apolloClient)
    }
}
