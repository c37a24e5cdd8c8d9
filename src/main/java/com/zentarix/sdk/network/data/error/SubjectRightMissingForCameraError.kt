package com.zentarix.sdk.network.data.error

/**
 * The subject has no right for the camera.
 */
open class SubjectRightMissingForCameraError(httpCode: Int, codeName: String, originMessage: String) :
    GenericError(httpCode, codeName, originMessage)
