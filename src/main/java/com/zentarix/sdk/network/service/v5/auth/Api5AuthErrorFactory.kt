/*
 * Maps API v5 authorization error bodies to SDK error types. Auth errors keep the HTTP code, error
 * code and description. Regular errors become a too-many-login-attempts error when the reason
 * equals the companion constant, and otherwise become that same auth error.
 */
package com.zentarix.sdk.network.service.v5.auth

import com.zentarix.sdk.network.data.error.AuthError
import com.zentarix.sdk.network.data.error.NetworkError
import com.zentarix.sdk.network.data.error.TwoFaError
import com.zentarix.sdk.network.data.v5.auth.Api5AuthError
import com.zentarix.sdk.network.service.ApiErrorFactory

internal class Api5AuthErrorFactory : ApiErrorFactory<Api5AuthError>() {
    override fun createAuthError(httpCode: Int, error: Api5AuthError): AuthError =
        AuthError(httpCode, error.error, error.errorDescription)

    override fun createRegularError(httpCode: Int, error: Api5AuthError): NetworkError =
        when (error.reason) {
            // A missing description becomes "unknown" and a missing retryIn becomes 0.0, so this
            // error always has both values.
            ERROR_REASON_FOR_LOGIN_LIMIT_EXCEED -> TwoFaError.TooManyLoginAttemptsError(
                httpCode = httpCode,
                codeName = error.error,
                originMessage = error.errorDescription ?: "unknown",
                retryIn = error.retryIn ?: 0.0
            )
            else -> createAuthError(httpCode, error)
        }

    companion object {
        private const val ERROR_REASON_FOR_LOGIN_LIMIT_EXCEED: String = "TOO_MANY_LOG_IN_ATTEMPTS"
    }
}
