package ru.telvolin.cashback_sdk.domain.model.graphqlerrors

class CommonError(
    override val code: String,
    val message: String?,
) : GraphQLError
