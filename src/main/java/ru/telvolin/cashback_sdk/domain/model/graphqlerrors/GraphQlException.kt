package ru.telvolin.cashback_sdk.domain.model.graphqlerrors

internal class GraphQlException(
    val error: GraphQLError
) : Throwable()
