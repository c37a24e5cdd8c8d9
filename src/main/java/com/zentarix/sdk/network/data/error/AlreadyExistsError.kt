package com.zentarix.sdk.network.data.error

/**
 * The object already exists.
 */
open class AlreadyExistsError(httpCode: Int, codeName: String, originMessage: String) :
    GenericError(httpCode, codeName, originMessage)
