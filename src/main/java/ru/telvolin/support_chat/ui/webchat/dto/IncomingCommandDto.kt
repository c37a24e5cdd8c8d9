package ru.telvolin.support_chat.ui.webchat.dto

/**
 * Базовый класс входящей команды
 */
internal sealed interface IncomingCommandDto : WebChatCommandDto {

    /**
     * Each implementation fixes its own operation. Sealed, so all implementations share this
     * module and package.
     */
    val operation: ChatIncomingOperationDto
}
