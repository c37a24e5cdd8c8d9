package com.zentarix.sdk.network.data.error

/**
 * The user was not found.
 */
open class UserNotFoundError(httpCode: Int, codeName: String, originMessage: String) :
    GenericError(httpCode, codeName, originMessage)
