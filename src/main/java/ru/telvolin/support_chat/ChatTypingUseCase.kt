package ru.telvolin.support_chat

internal class ChatTypingUseCase(
    private val chatRepository: ChatRepository,
)
