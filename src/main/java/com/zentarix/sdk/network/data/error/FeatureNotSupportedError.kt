package com.zentarix.sdk.network.data.error

/**
 * The feature is not supported by the device.
 */
open class FeatureNotSupportedError(httpCode: Int, codeName: String, originMessage: String) :
    GenericError(httpCode, codeName, originMessage)
