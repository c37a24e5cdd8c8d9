package ru.telvolin.support_chat

internal class ChatSendUseCase(
    private val chatRepository: ChatRepository,
)
