package com.zentarix.sdk.network.data.error

/**
 * One-time passwords are locked for a while.
 */
open class OtpLockedError(httpCode: Int, codeName: String, originMessage: String) :
    OtpError(httpCode, codeName, originMessage)
