/*
 * Declares one suspend call that returns a nullable ReceiveBalanceQuery.Balance.
 */
package ru.telvolin.cashback_sdk.domain.repositories.balance

import balanceApi.ordinary.ReceiveBalanceQuery

internal interface BalanceRepository {

    suspend fun getBalanceState(): ReceiveBalanceQuery.Balance?
}
