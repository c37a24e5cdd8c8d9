package ru.telvolin.support_chat.ui.webchat.dto

/**
 * Интерфейс который наследуют все "исходящие" команды для чата (=команды которые пойдут на фронт)
 */
internal sealed interface OutgoingCommandDto : WebChatCommandDto {
    /**
     * Sealed, so every outgoing command must be declared in this module and package.
     */
    val operation: ChatOutgoingOperationDto
}
