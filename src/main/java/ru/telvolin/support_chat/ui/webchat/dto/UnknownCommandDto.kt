/*
 * Incoming command that defaults to an empty requestId and the UNKNOWN operation.
 */
package ru.telvolin.support_chat.ui.webchat.dto

internal data class UnknownCommandDto(
    override val requestId: String = "",
    override val operation: ChatIncomingOperationDto = ChatIncomingOperationDto.UNKNOWN
) : IncomingCommandDto
