package com.zentarix.sdk.network.data.error

/**
 * The subject's right for the camera was revoked.
 */
open class SubjectRightRevokedForCameraError(httpCode: Int, codeName: String, originMessage: String) :
    GenericError(httpCode, codeName, originMessage)
