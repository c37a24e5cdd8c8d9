package com.zentarix.sdk.network.data.error

/**
 * The camera is offline.
 */
open class CameraOfflineError(httpCode: Int, codeName: String, originMessage: String) :
    GenericError(httpCode, codeName, originMessage)
