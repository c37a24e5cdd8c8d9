package com.zentarix.sdk.network.data.error

/**
 * The permission was not found.
 */
open class PermissionNotFoundError(httpCode: Int, codeName: String, originMessage: String) :
    GenericError(httpCode, codeName, originMessage)
