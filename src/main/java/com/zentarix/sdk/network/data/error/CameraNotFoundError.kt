package com.zentarix.sdk.network.data.error

/**
 * The camera was not found.
 */
open class CameraNotFoundError(httpCode: Int, codeName: String, originMessage: String) :
    GenericError(httpCode, codeName, originMessage)
