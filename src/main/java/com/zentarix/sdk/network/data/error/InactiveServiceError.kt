package com.zentarix.sdk.network.data.error

/**
 * The service is not active.
 */
open class InactiveServiceError(httpCode: Int, codeName: String, originMessage: String) :
    GenericError(httpCode, codeName, originMessage)
