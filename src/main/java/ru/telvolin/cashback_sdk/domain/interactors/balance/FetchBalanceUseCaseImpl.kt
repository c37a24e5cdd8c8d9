/*
 * Turns the repository's balance response into a BalanceState. Each field gets a default, so a
 * missing response or a missing field yields neutral values instead of an exception.
 */
package ru.telvolin.cashback_sdk.domain.interactors.balance

import balanceApi.ordinary.type.PremiumStatus
import javax.inject.Inject
import ru.telvolin.cashback_sdk.domain.model.balance.BalanceState
import ru.telvolin.cashback_sdk.domain.repositories.balance.BalanceRepository

internal class FetchBalanceUseCaseImpl @Inject constructor(
    private val repository: BalanceRepository,
) : FetchBalanceUseCase {

    private val tag by lazy {
        javaClass.simpleName
    }

    override suspend fun fetch(): BalanceState {
        val response = repository.getBalanceState()

        // A null response or any null field falls back to 0 or false. Premium is true only when
        // premiumStatus equals PREMIUM, so a null or any other status gives false.
        return BalanceState(
            response?.cashbackValue?.toInt() ?: 0,
            response
                ?.premiumStatus == PremiumStatus.PREMIUM,
            response?.hadCredit ?: false,
            response?.newOperationsCount ?: 0,
        )
    }
}
