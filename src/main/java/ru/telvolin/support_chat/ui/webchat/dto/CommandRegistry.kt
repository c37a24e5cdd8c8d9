/*
 * Maps incoming chat operations to the concrete IncomingCommandDto class for each command. A
 * caller holding an operation value looks up its class here, and any operation without an entry
 * falls back to UnknownCommandDto.
 */
package ru.telvolin.support_chat.ui.webchat.dto

internal object CommandRegistry {

    /**
     * Seven operations are listed, and any ChatIncomingOperationDto value not named here has no
     * entry.
     */
    private val operationToClassMap = mapOf<ChatIncomingOperationDto, Class<out IncomingCommandDto>>(
        ChatIncomingOperationDto.WEB_READY to WebReadyCommandDto::class.java,
        ChatIncomingOperationDto.CHAT_READY to ChatReadyCommandDto::class.java,
        ChatIncomingOperationDto.AUTH_REQUIRED to AuthRequiredCommandDto::class.java,
        ChatIncomingOperationDto.ERROR to ErrorIncomingCommandDto::class.java,
        ChatIncomingOperationDto.CLOSE_CHAT to CloseChatCommandDto::class.java,
        ChatIncomingOperationDto.SET_HEADER_SUBTITLE to SetHeaderSubtitleCommandDto::class.java,
        ChatIncomingOperationDto.CLEAR_HEADER_SUBTITLE to ClearHeaderSubtitleCommandDto::class.java
    )

    /**
     * Возвращает класс по переданному [operation]
     *
     * @param operation - операция, по которой определим класс
     * @return класс
     */
    fun getClass(operation: ChatIncomingOperationDto): Class<out IncomingCommandDto> {

        // A missing key gives null from the map, so the elvis operator returns UnknownCommandDto
        // and the result is never null.
        return operationToClassMap[operation] ?: UnknownCommandDto::class.java
    }
}
