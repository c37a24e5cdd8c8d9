package com.zentarix.sdk.network.data.common

/**
 * Error body of an API; [isAuthError] tells that the access token must be renewed.
 */
abstract class ApiBaseError {
    abstract fun isAuthError(): Boolean
}
