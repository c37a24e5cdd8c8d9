/*
 * These are the values posted to innerTokenMessage after a web token refresh succeeds or fails.
 */
package ru.telvolin.cashback_sdk.presentation.viewModels

internal const val INNER_TOKEN_REFRESH_SUCCESS_MESSAGE = "ok"
internal const val INNER_TOKEN_REFRESH_ERROR_MESSAGE = "error"
