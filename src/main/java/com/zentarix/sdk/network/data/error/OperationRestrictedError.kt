package com.zentarix.sdk.network.data.error

/**
 * The operation is not allowed for this account.
 */
open class OperationRestrictedError(httpCode: Int, codeName: String, originMessage: String) :
    GenericError(httpCode, codeName, originMessage)
