package com.zentarix.sdk.network.data.error

/**
 * The subject has no right for the server.
 */
open class SubjectRightMissingForServerError(httpCode: Int, codeName: String, originMessage: String) :
    GenericError(httpCode, codeName, originMessage)
