package com.zentarix.sdk.network.data.error

/**
 * The provider failed to send the one-time password.
 */
open class ProviderOtpError(httpCode: Int, codeName: String, originMessage: String) :
    OtpError(httpCode, codeName, originMessage)
