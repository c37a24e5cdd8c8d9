package com.zentarix.sdk.network.data.error

/**
 * The time interval is empty.
 */
open class EmptyIntervalError(httpCode: Int, codeName: String, originMessage: String) :
    GenericError(httpCode, codeName, originMessage)
