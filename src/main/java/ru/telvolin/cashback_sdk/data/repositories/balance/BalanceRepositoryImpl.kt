/*
 * Fetches the user's balance through an Apollo GraphQL query and turns GraphQL errors into thrown
 * exceptions. When no balance came back, an unauthorized error is checked first and thrown as its
 * own GraphQlException, before the general error mapping runs.
 */
package ru.telvolin.cashback_sdk.data.repositories.balance

import balanceApi.ordinary.ReceiveBalanceQuery

import com.apollographql.apollo3.ApolloClient
import com.apollographql.apollo3.api.Error
import com.apollographql.apollo3.api.Optional

import javax.inject.Inject

import ru.telvolin.cashback_sdk.data.mappers.graphQlException
import ru.telvolin.cashback_sdk.data.mappers.parseError2
import ru.telvolin.cashback_sdk.domain.model.graphqlerrors.GraphQlException
import ru.telvolin.cashback_sdk.domain.model.graphqlerrors.HiddenError
import ru.telvolin.cashback_sdk.domain.repositories.balance.BalanceRepository

internal class BalanceRepositoryImpl @Inject constructor(
    private val apolloClient: ApolloClient,
) : BalanceRepository {

    override suspend fun getBalanceState(): ReceiveBalanceQuery.Balance? {
        val response = apolloClient
            .query(ReceiveBalanceQuery(Optional.absent(), false))
            .execute()
        // Partial data that arrives with errors skips this check, and the first UNAUTHORIZED error
        // found is the one thrown.
        if (response.data?.balance == null && !response.errors.isNullOrEmpty()) {
            response.errors?.forEach { error ->
                val ex = error.checkAuthError()
                if (ex != null) throw GraphQlException(ex)
            }
        }
        val ex = response.graphQlException()
        if (ex != null) throw ex
        return response.data?.balance
    }

    /**
     * Yields the parsed error only when it is a HiddenError with code UNAUTHORIZED, and null
     * otherwise.
     */
    private fun Error.checkAuthError(): HiddenError? {
        return (parseError2() as? HiddenError)
            ?.takeIf { it.code == "UNAUTHORIZED" }
    }

}
