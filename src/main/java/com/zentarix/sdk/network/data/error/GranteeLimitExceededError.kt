package com.zentarix.sdk.network.data.error

/**
 * Too many grantees for the object.
 */
open class GranteeLimitExceededError(httpCode: Int, codeName: String, originMessage: String) :
    GenericError(httpCode, codeName, originMessage)
