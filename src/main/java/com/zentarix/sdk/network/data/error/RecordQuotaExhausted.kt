package com.zentarix.sdk.network.data.error

/**
 * The quota of records is exhausted.
 */
open class RecordQuotaExhausted(httpCode: Int, codeName: String, originMessage: String) :
    GenericError(httpCode, codeName, originMessage)
