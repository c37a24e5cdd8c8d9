package com.zentarix.sdk.network.data.error

/**
 * Access to the object is denied (HTTP 403).
 */
open class AccessDeniedError(httpCode: Int, codeName: String, originMessage: String) :
    GenericError(httpCode, codeName, originMessage)
