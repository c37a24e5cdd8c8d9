/*
 * Binds FetchBalanceUseCase to FetchBalanceUseCaseImpl, so components that include this module can
 * inject the balance use case by its interface.
 */
package ru.telvolin.cashback_sdk.di

import dagger.Binds
import dagger.Module
import ru.telvolin.cashback_sdk.domain.interactors.balance.FetchBalanceUseCase
import ru.telvolin.cashback_sdk.domain.interactors.balance.FetchBalanceUseCaseImpl

@Module
internal abstract class InteractorModule {
    @Binds
    abstract fun bindFetchBalanceUseCase(impl: FetchBalanceUseCaseImpl): FetchBalanceUseCase
}
