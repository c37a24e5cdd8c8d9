package ru.telvolin.cashback_sdk.domain.model.graphqlerrors

internal interface GraphQLError {
    val code: String
}
