package ru.telvolin.cashback_sdk.domain.interactors.balance

import ru.telvolin.cashback_sdk.domain.repositories.balance.BalanceRepository

internal class BalanceInteractorImpl(
    private val repository: BalanceRepository
) : BalanceInteractor {

    /**
     * Pure delegation: repository errors reach the caller unchanged.
     */
    override suspend fun receiveBalance(): String = repository.receiveBalance()

}
