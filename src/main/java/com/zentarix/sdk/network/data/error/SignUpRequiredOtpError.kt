package com.zentarix.sdk.network.data.error

/**
 * The phone number is not signed up yet.
 */
open class SignUpRequiredOtpError(httpCode: Int, codeName: String, originMessage: String) :
    OtpError(httpCode, codeName, originMessage)
