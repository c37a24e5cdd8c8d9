/*
 * Dagger module that builds the BadgeViewModel from the balance and token interactors; it is
 * unscoped, so each injection gets a new view model.
 */
package ru.telvolin.cashback_sdk.di

import dagger.Module
import dagger.Provides

import ru.telvolin.cashback_sdk.domain.interactors.balance.BalanceInteractor
import ru.telvolin.cashback_sdk.domain.interactors.token.TokenInteractor
import ru.telvolin.cashback_sdk.presentation.viewModels.BadgeViewModel

@Module
class BadgeModule {

    @Provides
    fun provideViewModel(
        balanceInteractor: BalanceInteractor,
        tokenInteractor: TokenInteractor
    ): BadgeViewModel =
        BadgeViewModel(balanceInteractor, tokenInteractor)

}
