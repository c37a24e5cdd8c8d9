package com.zentarix.sdk.network.data.error

/**
 * The one-time password does not match.
 */
open class WrongOtpError(httpCode: Int, codeName: String, originMessage: String) :
    OtpError(httpCode, codeName, originMessage)
