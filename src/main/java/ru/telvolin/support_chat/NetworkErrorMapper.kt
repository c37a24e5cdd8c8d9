/*
 * Logs the IOException when a logger is given, then maps unknown-host and socket-timeout failures
 * to NetworkChatError and every other IOException to UnknownChatError.
 */
package ru.telvolin.support_chat

import java.io.IOException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

import ru.telvolin.support_chat.publicapi.interfaces.ChatLogger

internal class NetworkErrorMapper(private val logger: ChatLogger?) {

    fun mapError(throwable: IOException): ChatError {
        logger?.e(throwable)

        return when (throwable) {
            is UnknownHostException -> NetworkChatError(throwable)
            is SocketTimeoutException -> NetworkChatError(throwable)
            else -> UnknownChatError(throwable)
        }
    }
}
