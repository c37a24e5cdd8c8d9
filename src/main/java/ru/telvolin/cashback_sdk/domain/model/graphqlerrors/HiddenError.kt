/*
 * Simplest GraphQLError: it holds just the code passed at construction.
 */
package ru.telvolin.cashback_sdk.domain.model.graphqlerrors

class HiddenError(
    override val code: String
): GraphQLError
