package com.zentarix.sdk.network.data.error

/**
 * The permission grant was not found.
 */
open class PermissionGrantNotFoundError(httpCode: Int, codeName: String, originMessage: String) :
    GenericError(httpCode, codeName, originMessage)
