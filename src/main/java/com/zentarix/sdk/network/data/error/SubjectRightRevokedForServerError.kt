package com.zentarix.sdk.network.data.error

/**
 * The subject's right for the server was revoked.
 */
open class SubjectRightRevokedForServerError(httpCode: Int, codeName: String, originMessage: String) :
    GenericError(httpCode, codeName, originMessage)
