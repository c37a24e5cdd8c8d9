package com.zentarix.sdk.network.data.error

/**
 * Error of a network call: an HTTP code (0 without a response), the server's code name and its message.
 * It is thrown by the synchronous calls, so it is an exception.
 */
abstract class NetworkError : Exception() {
    abstract val httpCode: Int
    abstract val codeName: String
    abstract val originMessage: String

    override val message: String
        get() = originMessage

    override fun toString(): String = "${javaClass.simpleName}(httpCode=$httpCode, codeName=$codeName, message=$message)"
}
