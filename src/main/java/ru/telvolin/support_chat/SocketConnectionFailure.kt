/*
 * A ChatPatchError holding a response code and an error message, both strings.
 */
package ru.telvolin.support_chat

internal data class SocketConnectionFailure(
    val responseCode: String,
    val errorMessage: String,
) : ChatPatchError()
