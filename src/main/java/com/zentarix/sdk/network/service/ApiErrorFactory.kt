/*
 * Turns a decoded API error and its HTTP status into a NetworkError, routing auth errors and all
 * others to separate subclass hooks.
 */
package com.zentarix.sdk.network.service

import com.zentarix.sdk.network.data.common.ApiBaseError
import com.zentarix.sdk.network.data.error.AuthError
import com.zentarix.sdk.network.data.error.NetworkError

abstract class ApiErrorFactory<in T : ApiBaseError> {

    /**
     * Only the error's own isAuthError() decides the branch; the HTTP code is passed through
     * unchanged.
     */
    fun createError(httpCode: Int, error: T): NetworkError {
        return if (error.isAuthError()) {
            createAuthError(httpCode, error)
        } else {
            createRegularError(httpCode, error)
        }
    }

    protected abstract fun createAuthError(httpCode: Int, error: T): AuthError

    protected abstract fun createRegularError(httpCode: Int, error: T): NetworkError
}
