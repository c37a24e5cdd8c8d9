/*
 * Turns v4 API error bodies into typed NetworkError values for the shared ApiErrorFactory base.
 * Auth failures become AuthError with the body's code alias and message. Every other failure is
 * built by one constructor reference, picked from two fixed tables and called with the status,
 * alias and message.
 */
package com.zentarix.sdk.network.service.v4

import com.zentarix.sdk.network.data.error.AccessDeniedError
import com.zentarix.sdk.network.data.error.AlreadyExistsError
import com.zentarix.sdk.network.data.error.AuthError
import com.zentarix.sdk.network.data.error.GenericError
import com.zentarix.sdk.network.data.error.InactiveServiceError
import com.zentarix.sdk.network.data.error.LimitExceededError
import com.zentarix.sdk.network.data.error.NetworkError
import com.zentarix.sdk.network.data.error.NotFoundError
import com.zentarix.sdk.network.data.error.OperationRestrictedError
import com.zentarix.sdk.network.data.error.RecursiveGrantingError
import com.zentarix.sdk.network.data.v4.Api4Error
import com.zentarix.sdk.network.service.ApiErrorFactory
import java.net.HttpURLConnection

class Api4ErrorFactory : ApiErrorFactory<Api4Error>() {

    override fun createAuthError(httpCode: Int, error: Api4Error): AuthError {
        return AuthError(httpCode, error.codeAlias, error.message)
    }

    /**
     * Example: status 404 with code 20003 gives NotFoundError, status 500 with code 20003 gives
     * LimitExceededError, and status 500 with an unlisted code gives GenericError. A null message
     * becomes "unknown".
     */
    override fun createRegularError(httpCode: Int, error: Api4Error): NetworkError {
        // The HTTP status takes precedence over the API error code
        return httpCodeToError.getOrElse(httpCode) {
            codeToError.getOrElse(error.code) { ::GenericError }
        }(httpCode, error.codeAlias, error.message ?: "unknown")
    }

    companion object {
        /**
         * Covers only 403, 404 and 409.
         */
        private val httpCodeToError = mapOf<Int, (Int, String, String) -> NetworkError>(
            HttpURLConnection.HTTP_FORBIDDEN to ::AccessDeniedError,
            HttpURLConnection.HTTP_NOT_FOUND to ::NotFoundError,
            HttpURLConnection.HTTP_CONFLICT to ::AlreadyExistsError
        )

        /**
         * Keys are the body's numeric error code, consulted only when the status has no entry
         * above.
         */
        private val codeToError = mapOf<Int, (Int, String, String) -> NetworkError>(
            10004 to ::NotFoundError,
            10005 to ::AlreadyExistsError,
            10008 to ::RecursiveGrantingError,
            20001 to ::OperationRestrictedError,
            20003 to ::LimitExceededError,
            10020 to ::InactiveServiceError
        )
    }
}
