package com.zentarix.sdk.network.data.error

/**
 * The server is offline.
 */
open class ServerOfflineError(httpCode: Int, codeName: String, originMessage: String) :
    GenericError(httpCode, codeName, originMessage)
