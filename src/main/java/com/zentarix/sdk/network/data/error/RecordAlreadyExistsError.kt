package com.zentarix.sdk.network.data.error

/**
 * The record already exists.
 */
open class RecordAlreadyExistsError(httpCode: Int, codeName: String, originMessage: String) :
    GenericError(httpCode, codeName, originMessage)
