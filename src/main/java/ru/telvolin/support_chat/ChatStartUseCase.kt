package ru.telvolin.support_chat

import kotlinx.coroutines.flow.Flow
import ru.telvolin.support_chat.data.network.dto.AuthMessageSettingsDto

internal class ChatStartUseCase(
    private val chatRepository: ChatRepository,
) {
    /** Opens the chat connection; the flow carries the chat's events until it closes. */
    operator fun invoke(): Flow<ChatConnectionEvent> = chatRepository.uploader.connect(AuthMessageSettingsDto(false, false, false), null)

    /** Whether the chat connection is open. */
    val connected: Flow<Boolean> get() = chatRepository.uploader.connectedFlow
}
