package ru.telvolin.cashback_sdk.domain.model.graphqlerrors

internal class HiddenError(
    override val code: String
): GraphQLError
