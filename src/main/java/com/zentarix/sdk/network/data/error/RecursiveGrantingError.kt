package com.zentarix.sdk.network.data.error

/**
 * Access can't be granted to the same account.
 */
open class RecursiveGrantingError(httpCode: Int, codeName: String, originMessage: String) :
    GenericError(httpCode, codeName, originMessage)
