/*
 * Declares a single suspending fetch that returns a BalanceState snapshot.
 */
package ru.telvolin.cashback_sdk.domain.interactors.balance

import ru.telvolin.cashback_sdk.domain.model.balance.BalanceState

internal interface FetchBalanceUseCase {
    suspend fun fetch(): BalanceState
}
