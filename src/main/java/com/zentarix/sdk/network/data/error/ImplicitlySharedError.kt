package com.zentarix.sdk.network.data.error

/**
 * The object is shared implicitly and can't be shared again.
 */
open class ImplicitlySharedError(httpCode: Int, codeName: String, originMessage: String) :
    GenericError(httpCode, codeName, originMessage)
