package ru.telvolin.cashback_sdk.domain.interactors.balance

import ru.telvolin.cashback_sdk.domain.repositories.balance.BalanceRepository

internal class BalanceInteractorImpl(
    private val repository: BalanceRepository
) : BalanceInteractor {

    /**
     * Delegates to the repository; repository errors reach the caller unchanged.
     */
    override suspend fun receiveBalance(): String =
        repository.getBalanceState()?.cashbackValue?.toInt()?.toString() ?: "0"

}
