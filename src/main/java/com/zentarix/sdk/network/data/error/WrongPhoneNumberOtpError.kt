package com.zentarix.sdk.network.data.error

/**
 * The phone number is invalid.
 */
open class WrongPhoneNumberOtpError(httpCode: Int, codeName: String, originMessage: String) :
    OtpError(httpCode, codeName, originMessage)
