/*
 * Dagger module that binds the balance and token interactor interfaces to their implementations,
 * each scoped as a singleton and built from repositories that other modules supply.
 */
package ru.telvolin.cashback_sdk.di

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

import ru.telvolin.cashback_sdk.domain.interactors.balance.BalanceInteractor
import ru.telvolin.cashback_sdk.domain.interactors.balance.BalanceInteractorImpl
import ru.telvolin.cashback_sdk.domain.interactors.token.TokenInteractor
import ru.telvolin.cashback_sdk.domain.interactors.token.TokenInteractorImpl
import ru.telvolin.cashback_sdk.domain.repositories.balance.BalanceRepository
import ru.telvolin.cashback_sdk.domain.repositories.user.AccessTokenRepository
import ru.telvolin.cashback_sdk.domain.repositories.user.InnerTokenRepository

@Module
class InteractorsModule {

    /**
     * Singleton scope keeps one TokenInteractorImpl per component, so every consumer shares the
     * same instance.
     */
    @Singleton
    @Provides
    fun provideTokenInteractor(
        accessTokenRepository: AccessTokenRepository,
        innerTokenRepository: InnerTokenRepository
    ): TokenInteractor = TokenInteractorImpl(accessTokenRepository, innerTokenRepository)

    /**
     * The balance interactor wraps the repository and reports "0" when there is no balance state.
     */
    @Singleton
    @Provides
    fun provideBalanceInteractor(
        balanceRepository: BalanceRepository
    ): BalanceInteractor = BalanceInteractorImpl(balanceRepository)

}
