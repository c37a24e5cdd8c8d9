package ru.telvolin.support_chat

internal class ChatClearUseCase(
    private val chatRepository: ChatRepository,
)
