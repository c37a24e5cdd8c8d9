package com.zentarix.sdk.network.data.error

/**
 * The grantee was not found.
 */
open class GranteeNotFoundError(httpCode: Int, codeName: String, originMessage: String) :
    GenericError(httpCode, codeName, originMessage)
