package com.zentarix.sdk.network.data.error

/**
 * The vendor was not found.
 */
open class VendorNotFoundError(httpCode: Int, codeName: String, originMessage: String) :
    GenericError(httpCode, codeName, originMessage)
