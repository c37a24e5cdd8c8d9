package com.zentarix.sdk.network.data.error

/**
 * The schedule is malformed.
 */
open class MalformedScheduleError(httpCode: Int, codeName: String, originMessage: String) :
    GenericError(httpCode, codeName, originMessage)
