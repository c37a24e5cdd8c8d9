package com.zentarix.sdk.network.data.error

/**
 * The object was not found.
 */
open class NotFoundError(httpCode: Int, codeName: String, originMessage: String) :
    GenericError(httpCode, codeName, originMessage)
