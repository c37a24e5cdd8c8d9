package com.zentarix.sdk.network.data.error

/**
 * Errors of the one-time password (OTP) sign in.
 */
open class OtpError(httpCode: Int, codeName: String, originMessage: String) :
    GenericError(httpCode, codeName, originMessage)
