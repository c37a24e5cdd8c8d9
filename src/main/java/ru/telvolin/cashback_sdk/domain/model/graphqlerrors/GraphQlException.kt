/*
 * Throwable carrying a GraphQLError, so error codes travel through throw and catch.
 */
package ru.telvolin.cashback_sdk.domain.model.graphqlerrors

class GraphQlException(
    val error: GraphQLError
) : Throwable()
