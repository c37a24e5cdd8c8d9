package ru.telvolin.support_chat

internal class ChatMarkReadUseCase(
    private val chatRepository: ChatRepository,
)
