/*
 * Contract for errors that expose only a string code to callers.
 */
package ru.telvolin.cashback_sdk.domain.model.graphqlerrors

interface GraphQLError {
    val code: String
}
