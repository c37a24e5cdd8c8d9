package com.zentarix.sdk.network.data.error

/**
 * A call that failed without a server answer (connection, timeout, parsing).
 */
class ExceptionError(
    val exception: Throwable,
    override val httpCode: Int = 0,
    message: String = exception.message ?: exception.javaClass.simpleName,
) : NetworkError() {
    override val codeName: String = exception.javaClass.simpleName
    override val originMessage: String = message

    init {
        initCause(exception)
    }
}
