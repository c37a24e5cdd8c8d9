package com.zentarix.sdk.network.data.error

/**
 * A limit of the account is exceeded.
 */
open class LimitExceededError(httpCode: Int, codeName: String, originMessage: String) :
    GenericError(httpCode, codeName, originMessage)
