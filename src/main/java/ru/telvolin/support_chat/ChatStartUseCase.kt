package ru.telvolin.support_chat

internal class ChatStartUseCase(
    private val chatRepository: ChatRepository,
)
