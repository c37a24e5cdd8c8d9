package com.zentarix.sdk.network.data.error

/**
 * The device is not allowed.
 */
open class DeviceNotAllowedError(httpCode: Int, codeName: String, originMessage: String) :
    GenericError(httpCode, codeName, originMessage)
